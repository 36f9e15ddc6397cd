package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.data.source.remote.api.request.AgreementsRequest
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * 契約状態・声紋ＩＤ取得同意状態確認 Repository
 */
interface AgreementsRepository {
    /**
     * 契約状態・声紋ＩＤ取得同意状態取得 状態を取得する。
     *
     * @param forceUpdate 強制更新フラグ
     * @param requestParameter リクエストパラメータ
     */
    suspend fun agreements(forceUpdate: Boolean = false, requestParameter: RequestParameter= AgreementsRequest()): AgreementsModel?

    /**
     * 契約状態・声紋ＩＤ取得同意状態取得 キャンセル処理
     */
    suspend fun cancelAgreements()
}
