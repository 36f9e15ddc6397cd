/*
 * Queues a MaxLinesRunnable on the view so maxLines is updated later.
 */
package jp.co.lorrovia.extensions

import android.widget.TextView

internal object PostMaxLinesAction : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.post(MaxLinesRunnable(view))
    }
}
