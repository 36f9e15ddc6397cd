package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

/**
 * お試しクーポン用のLIDトークン取得結果を受け取り、保留中のキャンペーン画面を開く
 */
internal class TorteBexRefreshHandler(private val fragment: HomeFragment) : (TorteBex?) -> Unit {
    override fun invoke(token: TorteBex?) {
        // Without a token there is nothing to open.
        token ?: return
        CalbeZaCampaignLaunchAction(fragment).invoke(token)
    }
}
