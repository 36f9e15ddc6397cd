/*
 * AppException signalling a connection error, with null message and null cause.
 */
package app.error

class ConnectionException : AppException()
