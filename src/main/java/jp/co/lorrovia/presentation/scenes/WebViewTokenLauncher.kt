/*
 * Launches the point card management web view through the main activity's webViewLauncher,
 * wrapping the received TorteBex in the web view parameters.
 */
package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.webview.PointCardManagementWebViewParams

internal class WebViewTokenLauncher(private val activity: MainActivity) : Function1<TorteBex, Unit> {
    override fun invoke(token: TorteBex) {
        activity.webViewLauncher.launch(
            PointCardManagementWebViewParams(token = token)
        )
    }
}
