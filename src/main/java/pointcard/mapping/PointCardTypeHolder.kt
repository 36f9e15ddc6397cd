/*
 * Declares an empty singleton object with no members.
 */
package pointcard.mapping

object PointCardTypeHolder
