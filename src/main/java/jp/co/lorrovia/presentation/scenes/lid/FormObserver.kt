/*
 * Observes LiveData and routes each value by kind: kinds 0 to 7 pass it to target cast as a
 * one-argument function, and any other kind casts target to LoginVerifyFragment and the value to
 * Boolean.
 */
package jp.co.lorrovia.presentation.scenes.lid

import androidx.lifecycle.Observer

class FormObserver(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) = when (kind) {
        1 -> (target as (Any?) -> Unit).invoke(
            t
        )
        2 -> (target as (Any?) -> Unit).invoke(
            t
        )
        3 -> (target as (Any?) -> Unit).invoke(
            t
        )
        4 -> (target as (Any?) -> Unit).invoke(
            t
        )
        5 -> (target as (Any?) -> Unit).invoke(
            t
        )
        6 -> (target as (Any?) -> Unit).invoke(
            t
        )
        7 -> (target as (Any?) -> Unit).invoke(
            t
        )
        0 -> (target as (Any?) -> Unit).invoke(
            t
        )
        else -> {
            (target as LoginVerifyFragment).let { fragment ->
                val booleanState = t as Boolean
                // While the flag is true, the field, its inner edit text and the login button are
                // all disabled; false enables them again.
                fragment.binding.inputField.let {
                    it.textInputEditText.isEnabled = !booleanState
                    it.isEnabled = !booleanState
                }
                fragment.binding.loginButton.isEnabled = !booleanState
            }
        }
    }
}
