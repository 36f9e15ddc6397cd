/*
 * Declares a suspending call that sends a RequestParameter and returns the AgreementsModel outcome
 * as a Result, plus a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface AgreementsDataSource {
    /**
     * 同意情報登録API
     * @return [AgreementsModel]
     */
    suspend fun agreements(requestParameter: RequestParameter): Result<AgreementsModel>

    suspend fun cancel()
}
