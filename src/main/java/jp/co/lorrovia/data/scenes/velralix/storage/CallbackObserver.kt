/*
 * Adapts a Kotlin function to the LiveData Observer interface: each change notification is handed
 * to the callback, so a plain lambda can react to any LiveData.
 */
package jp.co.lorrovia.data.scenes.velralix.storage

import androidx.lifecycle.Observer

/**
 * 変更された値をそのまま [callback] に渡す Observer
 *
 * [selector] は生成元ごとの識別番号で、どの値でも同じ処理を行う
 */
class CallbackObserver(private val selector: Int, private val callback: (Any?) -> Unit) :
    Observer<Any?> {
    /**
     * Because the type parameter is Any?, this observer can be registered on LiveData of any
     * element type; a null value reaches the callback as null, and the call happens on the main
     * thread where LiveData dispatches changes.
     */
    override fun onChanged(value: Any?) {
        when (selector) {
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
            22 -> callback(value)
            23 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            else -> callback(value)
        }
    }
}
