/*
 * Singleton object with no members, fields or state of its own.
 */
package app.common

object DefaultHolder
