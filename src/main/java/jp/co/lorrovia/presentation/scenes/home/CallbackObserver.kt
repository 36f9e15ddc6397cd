/*
 * Adapts a callback into a LiveData Observer that forwards each value, null included, unchanged.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.lifecycle.Observer

class CallbackObserver(private val id: Int, private val callback: (Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        // 種別に関わらず値をそのままコールバックへ渡す
        callback(t)
    }
}
