/*
 * Declares how a gacha animation response is obtained for a request. forceUpdate defaults to false
 * and the result may be null.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse

interface GetGachaAnimationRepository {

    suspend fun getGachaAnimation(
        forceUpdate: Boolean = false,
        requestParameter: RequestParameter
    ): GetGachaAnimationResponse?
}
