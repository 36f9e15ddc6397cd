package jp.bravovel.calbeza.ui.settlement

import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * Requests one more layout of [textView] once it has a height, then unregisters itself.
 */
class TextViewRedrawOnceAfterLayoutListener(private val textView: TextView) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Zero height means the view has not been laid out yet, so keep listening.
        if (textView.height == 0)
            return

        textView.requestLayout()

        // Removing the listener after one request keeps the follow-up layout from triggering
        // another request.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
