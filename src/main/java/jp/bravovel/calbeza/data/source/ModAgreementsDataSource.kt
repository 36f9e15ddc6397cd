/*
 * Declares a suspending call that takes a RequestParameter and returns either a ModAgreementsModel
 * or an error wrapped in Result, alongside a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.ModAgreementsModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface ModAgreementsDataSource {
    /**
     * 同意情報更新API
     * @return [ModAgreementsModel]
     */
    suspend fun modAgreements(requestParameter: RequestParameter): Result<ModAgreementsModel>

    suspend fun cancel()
}
