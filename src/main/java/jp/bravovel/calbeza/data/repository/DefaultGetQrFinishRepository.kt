/*
 * Wraps the remote data source for the QR finish call with a one-slot memory cache. getQrFinish
 * either forces a fetch or returns the cached model, calling fetch only while nothing is cached
 * yet. fetch unwraps the Result, storing each success in the cache and turning errors into thrown
 * exceptions. The slot holds one model for the whole repository, so a non-forced call returns it
 * whatever requestParameter is passed.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.source.GetQrFinishDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

/**
 * DefaultGetQrFinishRepository
 */
class DefaultGetQrFinishRepository(private val getQrFinishRemoteDataSource: GetQrFinishDataSource) :
    GetQrFinishRepository {

    /**
     * 取得キャッシュ
     */
    private var cachedGetQrFinishModel: GetQrFinishModel? = null

    /**
     * fetch
     * @param requestParameter リクエストパラメータ
     */
    private suspend fun fetch(requestParameter: RequestParameter): GetQrFinishModel {
        val newGetQrFinish = getQrFinishRemoteDataSource.getQrFinish(requestParameter)
        // Only a Success writes the cache, so after an Error the model from an earlier success
        // stays cached.
        return if (newGetQrFinish is Result.Success) {
            // Refresh the cache with fresh data
            cachedGetQrFinishModel = newGetQrFinish.data
            newGetQrFinish.data
        } else if (newGetQrFinish is Result.Error) {
            throw newGetQrFinish.exception
        } else {
            // Reached for any Result that is neither Success nor Error; it throws with no message
            // and leaves the cache as it was.
            throw IllegalStateException()
        }
    }

    /**
     * キャンセル処理
     */
    override suspend fun cancelGetQrFinish() {
        // Only the data source is told to cancel; the cached model is kept and is still returned
        // by later non-forced calls.
        getQrFinishRemoteDataSource.cancel()
    }

    /**
     * 取得
     * @param forceUpdate 強制的に取得するか
     * @param requestParameter リクエストパラメータ
     */
    override suspend fun getQrFinish(
        forceUpdate: Boolean,
        requestParameter: RequestParameter,
    ): GetQrFinishModel {
        return if (forceUpdate) {
            fetch(requestParameter)
        } else {
            cachedGetQrFinishModel ?: fetch(requestParameter)
        }
    }

}
