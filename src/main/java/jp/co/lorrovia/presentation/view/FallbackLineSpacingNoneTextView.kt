/*
 * A text view that turns off fallback line spacing on API 28 and above, where the property exists.
 * Otherwise it acts as LDITextView, with R.attr.LDI_TextView as its default style.
 */
package jp.co.lorrovia.presentation.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * API 28 からTextViewに追加されたFallbackLineSpacingを無効にするTextView。
 */
class FallbackLineSpacingNoneTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.LDI_TextView
) : LDITextView(context, attrs, defStyleAttr) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isFallbackLineSpacing = false
        }
    }

}
