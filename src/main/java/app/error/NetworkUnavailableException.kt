/*
 * CodedException subclass built with no message and a null cause.
 */
package app.error

class NetworkUnavailableException : CodedException()
