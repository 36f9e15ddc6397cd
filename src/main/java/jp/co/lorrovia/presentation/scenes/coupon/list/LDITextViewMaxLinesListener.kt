/*
 * Caps an LDITextView's maxLines to the number of whole lines that fit its laid-out height, then
 * removes itself after one run.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.ViewTreeObserver
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * テキストのオーバーフローを制限するためのGlobalLayoutリスナ.
 *
 * @property textView リスナ設置対処
 */
class LDITextViewMaxLinesListener(private val textView: LDITextView) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 高さが変わるタイミングで1回だけ呼び出される.
     *
     * 1行の高さを計算し、最大行数をlineHeightで制限する.
     */
    override fun onGlobalLayout() {
        // Integer division drops partial lines: a height of 100 px with a lineHeight of 30 px
        // gives maxLines 3.
        textView.maxLines = textView.height / textView.lineHeight
        @Suppress("UnnecessaryVariable")
        val text = textView.text
        textView.text = text
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
