/*
 * Declares DefaultParamsHolder, a singleton object with no members.
 */
package util.holder

object DefaultParamsHolder
