/*
 * Declares fetching of the auto-charge use inquiry state, with an optional forced refresh, and a
 * way to cancel that request.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.AutoChargeUseInquiryModel

interface AutoChargeUseInquiryRepository {
    /**
     * 自動チャージ利用状況照会プリセットあり状態を取得する。
     *
     * @param forceUpdate 強制更新フラグ
     */
    suspend fun autoChargeUseInquiry(forceUpdate: Boolean = false): AutoChargeUseInquiryModel?

    /**
     * 自動チャージ利用状況照会プリセットあり キャンセル処理
     */
    suspend fun cancelAutoChargeUseInquiry()
}
