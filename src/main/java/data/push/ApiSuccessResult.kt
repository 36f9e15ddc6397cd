package data.push

/**
 * ApiSuccessResult
 *
 * @constructor
 */
class ApiSuccessResult : BaseResult()
