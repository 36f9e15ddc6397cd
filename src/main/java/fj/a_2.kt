/*
 * Exception carrying only a caller-supplied message, with no cause attached.
 */
package fj

class a_2(message: String) : Exception(message)
