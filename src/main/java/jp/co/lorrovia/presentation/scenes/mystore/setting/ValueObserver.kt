/*
 * Adapts a plain callback to a LiveData Observer of untyped values, so one class can observe
 * several sources and tell them apart by index.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.lifecycle.Observer

/** Forwards every observed value to [callback], whatever the [index]. */
class ValueObserver(
    val index: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Values arrive as Any?, so the callback must check or cast the type itself; null is passed
     * through unchanged.
     */
    override fun onChanged(value: Any?) {
        // An index such as 42 or -1 falls to else and gets exactly the same call as 0 through 21.
        when (index) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            5 -> callback(value)
            6 -> callback(value)
            7 -> callback(value)
            8 -> callback(value)
            9 -> callback(value)
            10 -> callback(value)
            11 -> callback(value)
            12 -> callback(value)
            13 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            17 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            20 -> callback(value)
            21 -> callback(value)
            else -> callback(value)
        }
    }
}
