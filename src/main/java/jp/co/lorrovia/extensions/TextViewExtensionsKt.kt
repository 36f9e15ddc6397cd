package jp.co.lorrovia.extensions

import android.util.TypedValue
import androidx.core.widget.TextViewCompat
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * TextViewにAutoSizeを設定する
 */
fun LDITextView.setTextWithAutoSize(text: String, textSize: Int) {
    // Disabled first because TextView ignores setTextSize while auto-size is on.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
    )
    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
    this.text = text
    // Re-enables auto-size later when textSize exceeds 12 dp, shrinking from textSize down to 12 dp in 1 dp steps.
    if (textSize > 12) this.post(
        AutoSizeTextRunnable(
            textView = this,
            maxSize = textSize,
            stepSize = 1
        )
    )
}

/**
 * TextViewにmaxLinesを設定する
 */
fun FallbackLineSpacingNoneTextView.fitMaxLines() {
    this.doOnGlobalLayout(PostMaxLinesAction)
}
