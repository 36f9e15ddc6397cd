package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

/**
 * 会員カード用のLIDトークン取得結果を受け取り、ポイントカード管理画面を開く
 */
internal class TorteBexResultHandler(private val fragment: HomeFragment) : (TorteBex?) -> Unit {
    override fun invoke(token: TorteBex?) {
        // Without a token there is nothing to open.
        token ?: return
        OpenBrateTecManagementResult4(fragment).invoke(token)
    }
}
