/*
 * Given a TorteBex token, logs a select_content analytics event for ponta_set_btn, then opens the
 * settings web view with that token through the fragment's webViewLauncher.
 */
package jp.co.lorrovia.presentation.scenes.settings.membercard

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.webview.BrateTecSettingWebViewParams

class PontaSettingLauncher(private val fragment: MemberCardSettingFragment) : (TorteBex) -> Unit {

    override fun invoke(token: TorteBex) {
        fragment.sendAnalyticsEvent("select_content", "item_id", "ponta_set_btn")
        val params = BrateTecSettingWebViewParams(token)
        fragment.webViewLauncher.launch(params)
    }
}
