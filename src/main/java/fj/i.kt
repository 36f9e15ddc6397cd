/*
 * Exception built without arguments, carrying neither a message nor a cause.
 */
package fj

class i : Exception()
