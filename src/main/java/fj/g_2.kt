/*
 * Exception that takes no arguments, so its message and cause stay null.
 */
package fj

class g_2 : Exception()
