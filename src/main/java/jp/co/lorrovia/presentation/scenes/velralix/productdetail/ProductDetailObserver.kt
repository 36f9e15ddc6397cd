/*
 * Forwards every observed value, including null, unchanged to the callback. Each branch of type
 * calls the callback the same way.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import androidx.lifecycle.Observer

class ProductDetailObserver(private val type: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            else -> callback(t)
        }
    }
}
