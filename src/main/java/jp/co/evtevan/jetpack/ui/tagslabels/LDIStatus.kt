/*
 * Non-clickable status tag whose text color and background drawable come from one of four modes.
 * The constructor reads a mode code from styled attributes and applies the matching mode through
 * setMode, which can also be called later to switch it.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class LDIStatus : LDITextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, R.attr.LDI_Status) {
        this.context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.LDIStatus, 0, R.style.LDI_Status).run {
            // Overrides any clickable value that the style applied during the superclass
            // constructor.
            isClickable = false

            try {
                // Index 0 holds the mode code, defaulting to 1 (New); a code that matches no mode
                // leaves the style's colors unchanged.
                val stateCode = getInt(0, 1)
                for (status in StatusMode.values()) {
                    if (status.code == stateCode) {
                        setMode(status)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    enum class StatusMode(val code: Int) {
        New(1),
        Progress(2),
        Disabled(3),
        Close(4),
    }

    fun setMode(mode: StatusMode) {
        // New and Disabled share the grayScale50 text color and differ only in their background
        // drawable.
        setTextColor(ContextCompat.getColor(context, when(mode) {
            StatusMode.New -> R.color.grayScale50
            StatusMode.Progress -> R.color.lawsonRed
            StatusMode.Disabled -> R.color.grayScale50
            StatusMode.Close -> R.color.lawsonBlue
        }))
        background = ContextCompat.getDrawable(context, when(mode) {
            StatusMode.New -> R.drawable.ldi_label_status_new
            StatusMode.Progress -> R.drawable.ldi_label_status_progress
            StatusMode.Disabled -> R.drawable.ldi_label_status_disabled
            StatusMode.Close -> R.drawable.ldi_label_status_close
        })
    }
}
