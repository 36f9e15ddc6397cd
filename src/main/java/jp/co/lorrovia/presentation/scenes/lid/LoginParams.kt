/*
 * Holds two login flags, and each defaults to true when it is not given.
 */
package jp.co.lorrovia.presentation.scenes.lid

data class LoginParams(val isFromSettings: Boolean = true, val isModal: Boolean = true)
