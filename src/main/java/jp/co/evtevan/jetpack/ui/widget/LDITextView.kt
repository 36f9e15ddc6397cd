package jp.co.evtevan.jetpack.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import com.google.android.material.textview.MaterialTextView
import jp.co.lorrovia.android.R

/**
 * Text view of the UI kit. R.attr.LDI_TextView is the default style.
 */
open class LDITextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.LDI_TextView
) : MaterialTextView(context, attrs, defStyleAttr) {

    /**
     * Sets text and lets it shrink, in 1 sp steps, from the current text size down to
     * MIN_AUTO_SIZE_SP so it fits the view's width.
     */
    fun setTextWithAutoSize(text: CharSequence?) {
        val minSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            MIN_AUTO_SIZE_SP,
            resources.displayMetrics
        ).toInt()
        val step = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            1f,
            resources.displayMetrics
        ).toInt().coerceAtLeast(1)
        val maxSize = textSize.toInt().coerceAtLeast(minSize + step)
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            minSize,
            maxSize,
            step,
            TypedValue.COMPLEX_UNIT_PX
        )
        this.text = text
    }

    /**
     * Shows the string resource [resId]; null or 0 clears the text.
     */
    fun setTextResourceId(resId: Int?) {
        text = if (resId == null || resId == 0) null else context.getString(resId)
    }

    private companion object {
        const val MIN_AUTO_SIZE_SP = 12f
    }
}
