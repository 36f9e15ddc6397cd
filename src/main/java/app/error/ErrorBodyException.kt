/*
 * Wraps an ErrorBody, and toString prints its string result code and its message, which may be
 * null.
 */
package app.error

class ErrorBodyException(val errorBody: ErrorBody) : AppException() {
  override fun toString(): String {
    return ErrorBodyException::class.java.simpleName +
      " (resultCode=${errorBody.resultCodeString},　errorMessage=${errorBody.errorMessage})"
  }
}
