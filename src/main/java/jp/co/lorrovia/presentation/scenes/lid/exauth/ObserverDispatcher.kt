/*
 * An Observer that forwards each changed value, unchanged, to callback and keeps a kind value
 * alongside it.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import androidx.lifecycle.Observer

class ObserverDispatcher(
    val kind: Int,
    val callback: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(p1: Any?) {
        callback(p1)
    }
}
