/*
 * Sealed base of app errors, and its public constructor always leaves the message null.
 */
package app.error

sealed class AppException : Exception {
  constructor(cause: Throwable? = null) : super(null, cause)
  protected constructor(message: String?, cause: Throwable?) : super(message, cause)
}
