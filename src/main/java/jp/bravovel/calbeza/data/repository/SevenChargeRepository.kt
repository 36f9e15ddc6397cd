/*
 * DefaultSevenChargeRepository implements this contract. There, forceUpdate bypasses the cache,
 * and cancelSevenCharge calls the source's cancel.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface SevenChargeRepository {

    suspend fun sevenCharge(forceUpdate: Boolean = false, requestParameter: RequestParameter): SevenChargeModel

    suspend fun cancelSevenCharge()
}
