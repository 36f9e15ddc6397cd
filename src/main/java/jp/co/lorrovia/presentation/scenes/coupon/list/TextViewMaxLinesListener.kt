/*
 * Applies a one-shot line cap: it sets maxLines to the number of whole lines that fit the view's
 * height, then removes itself.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.ViewTreeObserver
import android.widget.TextView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * テキストのオーバーフローを制限するためのGlobalLayoutリスナ.
 *
 * @property textView リスナ設置対処
 */
internal class TextViewMaxLinesListener(textView: LDITextView) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stored as a plain TextView, so only TextView members are used here.
     */
    private val textView: TextView = textView

    /**
     * 高さが変わるタイミングで1回だけ呼び出される.
     *
     * 1行の高さを計算し、最大行数をlineHeightで制限する.
     */
    override fun onGlobalLayout() {
        textView.maxLines = textView.height / textView.lineHeight
        @Suppress("UnnecessaryVariable")
        val text = textView.text
        textView.text = text
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
