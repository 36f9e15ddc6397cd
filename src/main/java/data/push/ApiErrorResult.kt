package data.push

/**
 * Adds no members and behaves exactly as BaseResult.
 */
internal class ApiErrorResult : BaseResult()
