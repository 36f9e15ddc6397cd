/*
 * Keeps the last agreements model fetched from the data source in memory and serves it until a
 * forced refresh. agreements chooses between the cache and fetch, fetch turns the data source
 * Result into a model or an exception, and cancelAgreements only forwards to the data source.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.data.source.AgreementsDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * 契約状態・声紋ＩＤ取得同意状態確認 Repository
 *
 * @param agreementsRemoteDataSource 契約状態・声紋ＩＤ取得同意状態確認 API
 */
class DefaultAgreementsRepository(
    private val agreementsRemoteDataSource: AgreementsDataSource
): AgreementsRepository {
    /**
     * Null until the first successful fetch; an Error result leaves the previous value in place.
     */
    private var cachedAgreementsModel: AgreementsModel? = null

    /**
     *  契約状態・声紋ＩＤ取得同意状態確認 状態を取得する。
     *
     * @param requestParameter リクエストパラメータ
     */
    private suspend fun fetch(requestParameter: RequestParameter): AgreementsModel {
        val result = agreementsRemoteDataSource.agreements(requestParameter)
        when(result) {
            // Loading falls out of the when and reaches the IllegalStateException below.
            Result.Loading -> Unit
            is Result.Success -> {
                cachedAgreementsModel = result.data
                return result.data
            }
            is Result.Error -> {
                throw result.exception
            }
        }
        throw IllegalStateException()
    }

    /**
     *  契約状態・声紋ＩＤ取得同意状態確認 状態を取得する。
     *
     * @param forceUpdate 強制更新フラグ
     * @param requestParameter リクエストパラメータ
     */
    override suspend fun agreements(forceUpdate: Boolean, requestParameter: RequestParameter): AgreementsModel? {
        if (forceUpdate) {
            return fetch(requestParameter)
        }

        // The cache ignores requestParameter, so a call with other parameters still gets the model
        // fetched earlier.
        return cachedAgreementsModel ?: fetch(requestParameter)
    }

    /**
     * 契約状態・声紋ＩＤ取得同意状態確認 キャンセル
     */
    override suspend fun cancelAgreements() {
        agreementsRemoteDataSource.cancel()
    }

}
