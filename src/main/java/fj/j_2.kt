/*
 * Argument-free Exception subclass whose message and cause remain null.
 */
package fj

class j_2 : Exception()
