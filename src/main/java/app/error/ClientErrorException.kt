/*
 * CodedException subclass with neither message nor cause.
 */
package app.error

class ClientErrorException : CodedException()
