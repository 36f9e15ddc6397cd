/*
 * Declares an empty singleton object that has no members at all.
 */
package holder2

object Factory
