/*
 * Declares one suspending call that takes a RequestParameter and returns the raw
 * GetGachaAnimationResponse inside Result; it declares no cancel method.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse

interface GetGachaAnimationDataSource {
    suspend fun getGachaAnimation(requestParameter: RequestParameter): Result<GetGachaAnimationResponse>
}
