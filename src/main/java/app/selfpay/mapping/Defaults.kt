/*
 * Declares an empty singleton object with no members.
 */
package app.selfpay.mapping

object Defaults
