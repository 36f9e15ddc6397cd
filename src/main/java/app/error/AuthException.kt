/*
 * CodedException subclass created with no message and a null cause.
 */
package app.error

class AuthException : CodedException()
