/*
 * CodedException subclass for server errors, with no message or cause.
 */
package app.error

class ServerErrorException : CodedException()
