/*
 * Carries only the token for BrateTecSettingContract, whose destination is fixed.
 */
package jp.co.lorrovia.presentation.scenes.webview

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

data class BrateTecSettingWebViewParams(
    val token: TorteBex,
)
