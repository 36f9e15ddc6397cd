/*
 * Fetches the smart loan inquiry model, which takes no parameters, from its data source and caches
 * the last success in memory. smartLoanInquiry picks between the cache and fetch, and
 * cancelSmartLoanInquiry forwards cancellation.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.SmartLoanInquiryModel
import jp.bravovel.calbeza.data.source.SmartLoanInquiryDataSource

class DefaultSmartLoanInquiryRepository(
    private val smartLoanInquiryDataSource: SmartLoanInquiryDataSource
) : SmartLoanInquiryRepository {

    private var cachedSmartLoanInquiryModel: SmartLoanInquiryModel? = null

    private suspend fun fetch(): SmartLoanInquiryModel {
        val result = smartLoanInquiryDataSource.smartLoanInquiry()
        // Success is cached and returned. Error rethrows its exception and any other variant
        // throws IllegalStateException, and neither changes the cache.
        return when (result) {
            is Result.Success -> {
                cachedSmartLoanInquiryModel = result.data
                result.data
            }
            is Result.Error -> throw result.exception
            else -> throw IllegalStateException()
        }
    }

    override suspend fun cancelSmartLoanInquiry() {
        smartLoanInquiryDataSource.cancel()
    }

    override suspend fun smartLoanInquiry(forceUpdate: Boolean): SmartLoanInquiryModel {
        return if (forceUpdate) {
            fetch()
        } else {
            // The first non-forced call fetches, and later ones reuse the cached model.
            cachedSmartLoanInquiryModel ?: fetch()
        }
    }
}
