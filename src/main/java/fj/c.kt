/*
 * Exception that wraps a caller-given message together with the Exception that caused it.
 */
package fj

class c(message: String, cause: Exception) : Exception(message, cause)
