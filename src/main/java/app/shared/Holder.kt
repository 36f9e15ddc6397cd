/*
 * Declares an empty internal singleton object that has no members and is visible only within its
 * module.
 */
package app.shared

internal object Holder
