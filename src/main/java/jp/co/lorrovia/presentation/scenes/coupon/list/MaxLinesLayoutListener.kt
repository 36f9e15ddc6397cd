/*
 * One-shot layout listener that, at the first global layout, caps a text view's max lines at the
 * number of whole lines its height fits, then unregisters itself.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.view.ViewTreeObserver
import jp.co.evtevan.jetpack.ui.widget.LDITextView

internal class MaxLinesLayoutListener(private val view: LDITextView) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // 表示領域の高さに収まる行数を最大行数にする
        val height = view.height
        // Integer division drops a partial line: height 100 with lineHeight 30 gives 3.
        view.maxLines = height / view.lineHeight
        view.text = view.text
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
