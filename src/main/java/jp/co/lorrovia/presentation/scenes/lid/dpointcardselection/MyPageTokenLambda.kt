/*
 * Runs once a TorteBex token arrives: it wraps the token in BrateTecRegisterWebViewParams and
 * passes those params to the fragment's webLauncher to launch.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.domain.scenes.settings.membercard.LoginDestination
import jp.co.lorrovia.presentation.scenes.webview.BrateTecRegisterWebViewParams

/**
 * マイページトークン取得後の処理
 */
internal class MyPageTokenLambda(private val fragment: LidDPointCardSelectionFragment) : (TorteBex) -> Unit {
    override fun invoke(token: TorteBex) {
        LoginDestination.MY_PAGE
        fragment.webLauncher.launch(BrateTecRegisterWebViewParams(token = token))
    }
}
