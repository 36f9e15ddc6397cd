/*
 * Custom ConstraintLayout that inflates a tooltip layout into itself, takes its first text from a
 * styled attribute and lets callers change it through setText.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lorrovia.ResourceIds
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_tooltip, this, true)
        // Index 0 of this styleable array is read as the text; an unset attribute gives null.
        val a = context.theme.obtainStyledAttributes(attrs,
                ResourceIds.StyleableIds.platformAttrs,
                defStyleAttr,
                0)
        try {
            val text = a.getString(0)
            textTooltipView.text = text
        } finally {
            a.recycle()
        }
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.tooltip_view_padding_bottom))

        // With clipping off, children may draw into the bottom padding.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * Found by id on each access; usable in init only because inflation runs first.
     */
    private val textTooltipView: LDITextView
        get() = findViewById(R.id.textTooltip)

    fun setText(text: String) {
        textTooltipView.text = text
    }
}
