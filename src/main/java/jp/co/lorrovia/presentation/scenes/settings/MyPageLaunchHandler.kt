/*
 * Takes a TorteBex token and launches webViewCompleteLauncher with BrateTecRegisterWebViewParams
 * carrying that token, so the web view's result returns through that launcher.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterWebViewParams

internal class MyPageLaunchHandler(private val fragment: SettingsFragment) : (TorteBex) -> Unit {
    override fun invoke(token: TorteBex) {
        fragment.webViewCompleteLauncher.launch(BrateTecRegisterWebViewParams(token = token))
    }
}
