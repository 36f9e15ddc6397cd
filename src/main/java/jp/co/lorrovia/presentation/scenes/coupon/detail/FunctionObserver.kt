/*
 * Observes a LiveData holding any type and passes each new value to the wrapped function.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.lifecycle.Observer

class FunctionObserver(
    val kind: Int,
    val function: (t: Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Every kind, including values outside 0 to 11, calls function with the same value, so
        // kind does not change what happens.
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            else -> function(t)
        }
    }
}
