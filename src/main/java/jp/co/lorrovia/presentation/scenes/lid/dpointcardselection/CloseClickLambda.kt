/*
 * Click handler for the close link: it closes the fragment, then logs a select_content event with
 * item_id close_txt.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View

/**
 * 閉じるリンクの処理内容
 */
internal class CloseClickLambda(private val fragment: LidDPointCardSelectionFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.close()
        fragment.logFirebaseEvent("select_content", "item_id", "close_txt")
    }
}
