/*
 * Throttles clicks: a click that comes within intervalMillis of the last accepted click is
 * dropped, and any other click is passed to the listener with the view cast to T.
 */
package jp.co.lorrovia.extensions

import android.view.View
import kotlin.jvm.internal.Ref

class SafeClickListener<T : View>(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val listener: (T) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Only accepted clicks update the stored time, so dropped clicks do not extend the window;
        // with 300 ms and a click accepted at 1000, a click at 1200 is dropped and one at 1300 is
        // accepted.
        if (currentTime - lastClickTime.element < intervalMillis) {
            return
        }
        lastClickTime.element = currentTime
        @Suppress("UNCHECKED_CAST")
        listener(view as T)
    }
}
