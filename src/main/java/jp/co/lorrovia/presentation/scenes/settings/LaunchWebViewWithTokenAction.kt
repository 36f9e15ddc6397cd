/*
 * Receives a TorteBex value and launches the fragment's webViewLauncher with it wrapped in
 * CancelLidMembershipWebViewParams; nothing else is checked or logged.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.webview.CancelLidMembershipWebViewParams

internal class LaunchWebViewWithTokenAction(val fragment: SettingsFragment): (TorteBex) -> Unit {
    override fun invoke(token: TorteBex) {
        fragment.webViewLauncher.launch(CancelLidMembershipWebViewParams(token))
    }
}
