package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * Unlike the agreements repository, callers must always pass requestParameter here; only
 * forceUpdate has a default.
 */
interface CalbeZaInfoInquiryRepository {
    /**
     * au PAY情報照会 状態を取得する。
     *
     * @param forceUpdate 強制更新フラグ
     * @param requestParameter リクエストパラメータ
     */
    suspend fun calbeZaInfoInquiry(forceUpdate: Boolean = false, requestParameter: RequestParameter): CalbeZaInfoInquiryModel?

    /**
     * au PAY情報照会 キャンセル処理
     */
    suspend fun cancelCalbeZaInfoInquiry()
}
