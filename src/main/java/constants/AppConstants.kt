/*
 * Declares an empty singleton object that has no members.
 */
package constants

object AppConstants
