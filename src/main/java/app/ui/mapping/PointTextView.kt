/*
 * An LDITextView subclass adding nothing, inflatable from XML through its two-argument
 * constructor.
 */
package app.ui.mapping

import android.content.Context
import android.util.AttributeSet
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class PointTextView(
    ctx: Context,
    attrs: AttributeSet? = null,
) : LDITextView(ctx, attrs) {
}
