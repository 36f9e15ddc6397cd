package jp.co.evtevan.jetpack.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Divider line of the UI kit. Without a background in the layout it draws the theme's
 * android:listDivider.
 */
open class LDIDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        if (background == null) {
            val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            try {
                background = a.getDrawable(0)
            } finally {
                a.recycle()
            }
        }
    }
}
