/*
 * Handles a coupon delete. It logs the delete tap, closes any open row swipe on the fragment's
 * swipe callback, then shows a long snackbar on the content layout with the delete message and the
 * app's snackbar styling.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.android.material.snackbar.Snackbar
import jp.co.lorrovia.android.R
import snackbar.applyLdiStyle
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

internal class DeleteSnackbarLambda(private val outer: MyBoxTopFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // 「削除」ボタンタップのイベント計測
        outer.sendFirebaseAnalyticsEvent("select_content", DeleteAnalyticsLambda)
        outer.swipeCallback.clearSwipe() // スワイプしている状態を解除
        Snackbar.make(
            outer.binding.layoutContent,
            R.string.my_box_coupon_delete_message,
            Snackbar.LENGTH_LONG
        ).applyLdiStyle()
    }
}
