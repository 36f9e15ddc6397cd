/*
 * Holds 0, the value bindTintColor treats as "no color resource given".
 */
package jp.co.lorrovia.presentation.view

object ViewDefaults {

    const val DEFAULT_VALUE = 0
}
