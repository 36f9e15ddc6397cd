/*
 * CodedException subclass for validation errors, with no message or cause.
 */
package app.error

class ValidationException : CodedException()
