/*
 * Exception built with no arguments, so it has no message and no cause.
 */
package fj

class e_2 : Exception()
