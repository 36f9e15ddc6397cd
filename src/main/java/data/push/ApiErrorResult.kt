/*
 * Declares ApiErrorResult, a result type that adds nothing to BaseResult.
 */
package data.push

class ApiErrorResult : BaseResult()
