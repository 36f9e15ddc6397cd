package jp.co.evtevan.jetpack.ui.buttons

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Filter button of the UI kit: an outlined button that stays checked or unchecked.
 */
open class LDIButtonFilterCheck @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonOutlinedStyle
) : MaterialButton(context, attrs, defStyleAttr) {
    init {
        isCheckable = true
    }
}
