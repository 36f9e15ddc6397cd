package jp.co.evtevan.jetpack.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds

/**
 * Keyword search box of the UI kit: one text field, whose text and hint come from the layout.
 */
class LDISearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val root: LDISearchView = LayoutInflater.from(context).inflate(
        R.layout.ldi_search_view,
        this,
        true
    ) as LDISearchView

    val txtSearchKeyword: LDIEditText
        get() = root.findViewById(R.id.txtSearchKeyword)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiSearchView,
            defStyleAttr,
            0
        ).apply {
            try {
                // Index 0 is android:text and 1 android:hint in ResourceIds.StyleableAttrs.ldiSearchView.
                getText(0)?.let { txtSearchKeyword.setText(it) }
                getText(1)?.let { txtSearchKeyword.hint = it }
            } finally {
                recycle()
            }
        }
    }
}
