/*
 * Click handler for the web point card button: it launches loadToken as a coroutine with the view
 * model as scope, then logs a select_content event with item_id web_pointcard_btn.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View
import kotlinx.coroutines.launch

/**
 * Webポイントカードボタンの処理内容
 */
internal class WebPointcardClickLambda(private val fragment: LidDPointCardSelectionFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val model = fragment.viewModel
        model.launch { model.loadToken() }
        fragment.logFirebaseEvent("select_content", "item_id", "web_pointcard_btn")
    }
}
