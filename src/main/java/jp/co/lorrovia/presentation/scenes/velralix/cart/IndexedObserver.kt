/*
 * Passes each value it observes straight to the given callback, unchanged.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.lifecycle.Observer

class IndexedObserver(
    private val index: Int,
    private val callback: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback(value)
    }
}
