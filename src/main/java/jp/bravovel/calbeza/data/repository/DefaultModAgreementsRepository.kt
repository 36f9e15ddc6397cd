/*
 * Puts a one-slot memory cache in front of the remote agreements data source. modAgreements picks
 * between a forced fetch and the cached model, and fetch turns the data source's Result into
 * either a returned model, which it also caches, or a thrown exception. Nothing clears the cache,
 * so once a call succeeds, every non-forced call returns that model until a forced call replaces
 * it.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.ModAgreementsModel
import jp.bravovel.calbeza.data.source.ModAgreementsDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * DefaultModAgreementsRepository
 */
class DefaultModAgreementsRepository(
    private val modAgreementsRemoteDataSource: ModAgreementsDataSource,
) :
    ModAgreementsRepository {

    /**
     * 取得キャッシュ
     */
    private var cachedModAgreementsModel: ModAgreementsModel? = null

    /**
     * fetch
     * @param requestParameter リクエストパラメータ
     */
    private suspend fun fetch(requestParameter: RequestParameter): ModAgreementsModel {
        val newModAgreements = modAgreementsRemoteDataSource.modAgreements(requestParameter)
        // The cache is assigned before the return, so a caller that gets the model back and the
        // next cached read see the same instance.
        return if (newModAgreements is Result.Success) {
            // Refresh the cache with fresh data
            cachedModAgreementsModel = newModAgreements.data
            newModAgreements.data
        } else if (newModAgreements is Result.Error) {
            throw newModAgreements.exception
        } else {
            // Any other Result subtype ends in an IllegalStateException without a message.
            throw IllegalStateException()
        }
    }

    /**
     * キャンセル処理
     */
    override suspend fun cancelModAgreements() {
        // Cancelling leaves the cache untouched.
        modAgreementsRemoteDataSource.cancel()
    }

    /**
     * 取得
     * @param forceUpdate 強制的に取得するか
     * @param requestParameter リクエストパラメータ
     */
    override suspend fun modAgreements(
        forceUpdate: Boolean,
        requestParameter: RequestParameter,
    ): ModAgreementsModel {
        return if (forceUpdate) {
            fetch(requestParameter)
        } else {
            // With forceUpdate false, the first call fetches and fills the cache; a second call,
            // even with a different requestParameter, returns that same model with no remote call.
            cachedModAgreementsModel ?: fetch(requestParameter)
        }
    }

}
