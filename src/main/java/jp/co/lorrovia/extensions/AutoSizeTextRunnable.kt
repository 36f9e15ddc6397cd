/*
 * Turns on uniform auto-size for a text view when run, so its text can shrink from maxSize down to
 * a fixed 12 dp floor in stepSize dp steps.
 */
package jp.co.lorrovia.extensions

import android.util.TypedValue
import android.widget.TextView
import androidx.core.widget.TextViewCompat

class AutoSizeTextRunnable(
    val textView: TextView,
    val maxSize: Int,
    val stepSize: Int
) : Runnable {
    val minSize: Int = 12
    override fun run() {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView,
            minSize,
            maxSize,
            stepSize,
            TypedValue.COMPLEX_UNIT_DIP
        )
    }
}
