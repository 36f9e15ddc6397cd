/*
 * Exception that takes only a message; the caller provides the text and no cause is given.
 */
package fj

class f_2(message: String) : Exception(message)
