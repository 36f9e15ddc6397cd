/*
 * Caches the gacha animation response and reports failure as null rather than throwing.
 * getGachaAnimation uses the cache unless forceUpdate is set, and fetch updates the cache only on
 * success.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.source.GetGachaAnimationDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse

class DefaultGetGachaAnimationRepository(
    private val getGachaAnimationDataSource: GetGachaAnimationDataSource,
) : GetGachaAnimationRepository {
    private var cachedGachaAnimationResponse: GetGachaAnimationResponse? = null
    private suspend fun fetch(requestParameter: RequestParameter): GetGachaAnimationResponse? {
        val result = getGachaAnimationDataSource.getGachaAnimation(requestParameter)
        // Any result other than Success, Loading included, yields null and keeps the old cache, so
        // a failed forced refresh returns null even when a cached response exists.
        return if (result is Result.Success) {
            cachedGachaAnimationResponse = result.data
            result.data
        } else {
            null
        }
    }

    override suspend fun getGachaAnimation(
        forceUpdate: Boolean,
        requestParameter: RequestParameter,
    ): GetGachaAnimationResponse? {
        if (forceUpdate) {
            return fetch(requestParameter)
        }
        return cachedGachaAnimationResponse ?: fetch(requestParameter)
    }
}
