/*
 * Open base for coded errors, constructible from an Int code or an optional cause.
 */
package app.error

open class CodedException : AppException {
  constructor(code: Int) : super()
  constructor(cause: Throwable? = null) : super(cause)
}
