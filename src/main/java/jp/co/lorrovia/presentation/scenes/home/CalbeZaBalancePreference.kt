package jp.co.lorrovia.presentation.scenes.home

import jp.bravovel.calbeza.util.CalbeZaFacade

/**
 * au PAY残高の非表示設定（ホーム画面の残高表示切り替えボタン）
 *
 * The flag is stored by the au PAY SDK, so the au PAY screens follow the same setting.
 */
object CalbeZaBalancePreference {

    /** 残高を非表示にしているか */
    fun isEnabled(): Boolean = CalbeZaFacade.getHideBalance()

    /** 残高の非表示設定を保存する */
    fun setEnabled(enabled: Boolean) = CalbeZaFacade.setHideBalance(enabled)
}
