/*
 * Exception with a message given by the caller and no cause.
 */
package fj

class b_2(message: String) : Exception(message)
