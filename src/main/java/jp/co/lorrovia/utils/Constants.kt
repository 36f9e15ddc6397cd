/*
 * Holds a shared default integer constant, set to zero.
 */
package jp.co.lorrovia.utils

object Constants {
    const val DEFAULT_VALUE = 0
}
