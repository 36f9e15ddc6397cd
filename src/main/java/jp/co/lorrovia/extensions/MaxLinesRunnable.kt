/*
 * Caps maxLines at the number of whole lines that fit the view's current height.
 */
package jp.co.lorrovia.extensions

import android.widget.TextView

class MaxLinesRunnable(val textView: TextView) : Runnable {
    override fun run() {
        textView.maxLines = (textView.height / textView.lineHeight)
    }
}
