/*
 * Declares loading the QR finish model for a request, with forceUpdate defaulting to false, and
 * cancelling that load.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.GetQrFinishModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface GetQrFinishRepository {

    suspend fun getQrFinish(
        forceUpdate: Boolean = false,
        requestParameter: RequestParameter
    ): GetQrFinishModel

    suspend fun cancelGetQrFinish()
}
