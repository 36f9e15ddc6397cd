/*
 * AppException built either from an Int code or from an optional cause.
 */
package app.error

class CancelledException : AppException {
  constructor(code: Int) : super()
  constructor(cause: Throwable? = null) : super(cause)
}
