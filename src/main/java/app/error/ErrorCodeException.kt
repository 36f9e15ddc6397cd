/*
 * AppException that exposes errorCodeWithdisplayable as a readable property.
 */
package app.error

class ErrorCodeException(resultCode: String, val errorCodeWithdisplayable: String) : AppException()
