/*
 * Distinct from java.util.concurrent.TimeoutException, so imports must choose the right one.
 */
package app.error

class TimeoutException : AppException()
