/*
 * AppException built from an Int code or from an optional wrapped cause.
 */
package app.error

class WrappedException : AppException {
  constructor(code: Int) : super()
  constructor(cause: Throwable? = null) : super(cause)
}
