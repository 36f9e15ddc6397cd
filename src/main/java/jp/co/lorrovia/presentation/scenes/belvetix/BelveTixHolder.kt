/*
 * Declares an empty singleton object with no members in this package.
 */
package jp.co.lorrovia.presentation.scenes.belvetix

object BelveTixHolder
