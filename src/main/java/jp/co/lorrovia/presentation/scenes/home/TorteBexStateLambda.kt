package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

/**
 * LIDトークン取得結果を受け取り、会員情報画面を開く
 */
internal class TorteBexStateLambda(private val fragment: HomeFragment) : (TorteBex?) -> Unit {
    override fun invoke(token: TorteBex?) {
        // Without a token there is nothing to open.
        token ?: return
        TorteBexLaunchLambda(fragment).invoke(token)
    }
}
