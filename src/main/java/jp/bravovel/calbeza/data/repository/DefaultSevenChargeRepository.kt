/*
 * Loads the seven-charge model through the remote data source and keeps the last successful result
 * in memory. sevenCharge chooses between that cache and fetch, and fetch unwraps the Result.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.source.SevenChargeDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

class DefaultSevenChargeRepository(
    private val sevenChargeRemoteDataSource: SevenChargeDataSource
) : SevenChargeRepository {

    /**
     * Set only on a successful fetch and never cleared, so a failed fetch leaves the previous
     * model in place.
     */
    private var cachedSevenChargeModel: SevenChargeModel? = null

    private suspend fun fetch(requestParameter: RequestParameter): SevenChargeModel {
        val result = sevenChargeRemoteDataSource.sevenCharge(requestParameter)
        // Error rethrows the source's exception, and any other Result variant becomes an
        // IllegalStateException.
        return when (result) {
            is Result.Success -> {
                cachedSevenChargeModel = result.data
                result.data
            }
            is Result.Error -> throw result.exception
            else -> throw IllegalStateException()
        }
    }

    override suspend fun cancelSevenCharge() {
        sevenChargeRemoteDataSource.cancel()
    }

    override suspend fun sevenCharge(
        forceUpdate: Boolean,
        requestParameter: RequestParameter
    ): SevenChargeModel {
        return if (forceUpdate) {
            fetch(requestParameter)
        } else {
            // The cache ignores requestParameter, so once it is filled, a non-forced call with
            // other parameters returns the earlier model.
            cachedSevenChargeModel ?: fetch(requestParameter)
        }
    }
}
