/*
 * Larger status tag with three modes, each pairing a text color with a background drawable. As
 * with the other status tag, the constructor reads a mode code from styled attributes and applies
 * the matching mode through setMode. Unlike that tag, it leaves clickability as the style sets it.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class LDIStatusL : LDITextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, R.attr.LDI_StatusL) {
        this.context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.LDIStatusL, 0, R.style.LDI_StatusL).run {
            try {
                // Index 0 holds the code, defaulting to 1 (Used); codes outside 1 to 3 apply no
                // mode.
                val statusCode = getInt(0, 1)
                for (status in StatusLMode.values()) {
                    if (status.code == statusCode) {
                        setMode(status)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Codes match the integer values read from attribute index 0 in the constructor.
     */
    enum class StatusLMode(val code: Int) {
        Used(1),
        Cancel(2),
        Disabled(3),
    }

    /**
     * Both when expressions must be exhaustive, so a new mode fails to compile until it gets both
     * a color entry and a drawable entry.
     */
    fun setMode(mode: StatusLMode) {
        setTextColor(ContextCompat.getColor(context, when(mode) {
            LDIStatusL.StatusLMode.Used -> R.color.blue400
            LDIStatusL.StatusLMode.Cancel -> R.color.lawsonRed
            LDIStatusL.StatusLMode.Disabled -> R.color.grayScale300
        }))
        background = ContextCompat.getDrawable(context, when(mode) {
            LDIStatusL.StatusLMode.Used -> R.drawable.ldi_label_status_l_used
            LDIStatusL.StatusLMode.Cancel -> R.drawable.ldi_label_status_l_cancel
            LDIStatusL.StatusLMode.Disabled -> R.drawable.ldi_label_status_l_disabled
        })
    }
}
