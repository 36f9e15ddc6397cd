/*
 * Declares the agreement modification call for a request, with forceUpdate defaulting to false,
 * and a way to cancel it.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.ModAgreementsModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface ModAgreementsRepository {

    suspend fun modAgreements(
        forceUpdate: Boolean = false,
        requestParameter: RequestParameter
    ): ModAgreementsModel

    suspend fun cancelModAgreements()
}
