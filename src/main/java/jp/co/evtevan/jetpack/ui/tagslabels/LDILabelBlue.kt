/*
 * Text label that takes its defaults from the LDI_LabelBlue theme attribute and ignores the passed
 * defStyleAttr. After construction it always gets the blue label background selector.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class LDILabelBlue : LDITextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, R.attr.LDI_LabelBlue) {
        background = ContextCompat.getDrawable(this.context, R.drawable.selector_ldi_label_blue_bg_color)
    }
}
