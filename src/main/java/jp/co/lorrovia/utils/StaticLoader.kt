/*
 * Declares an empty singleton object that has no members or state.
 */
package jp.co.lorrovia.utils

object StaticLoader
