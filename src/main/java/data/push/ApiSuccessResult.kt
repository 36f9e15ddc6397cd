package data.push

/**
 * ApiSuccessResult
 *
 * @constructor
 */
internal class ApiSuccessResult : BaseResult()
