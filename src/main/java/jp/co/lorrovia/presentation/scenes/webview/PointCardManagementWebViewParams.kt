/*
 * Holds the login destination, which defaults to point card management, and the token that
 * PointCardRegisterContract passes to WebViewActivity.
 */
package jp.co.lorrovia.presentation.scenes.webview

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination

data class PointCardManagementWebViewParams(
    val rtu: LoginDestination = LoginDestination.PONTA_CARD_MANAGEMENT,
    val token: TorteBex,
)
