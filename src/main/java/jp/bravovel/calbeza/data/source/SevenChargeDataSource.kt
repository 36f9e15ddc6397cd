/*
 * Declares a suspending call that takes a RequestParameter and returns a SevenChargeModel wrapped
 * in Result, together with a suspending cancel operation.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface SevenChargeDataSource {
    /**
     * 7-iD送金API
     * @return [SevenChargeModel]
     */
    suspend fun sevenCharge(requestParameter: RequestParameter): Result<SevenChargeModel>

    suspend fun cancel()
}
