/*
 * Caches the auto-charge use inquiry model in memory: autoChargeUseInquiry returns the cached
 * model unless forceUpdate is set or nothing is cached yet, and fetch stores each successful
 * result before returning it. An Error result is rethrown and leaves the cache as it was.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.AutoChargeUseInquiryModel
import jp.bravovel.calbeza.data.source.AutoChargeUseInquiryDataSource

class DefaultAutoChargeUseInquiryRepository(private val autoChargeUseInquiryDataSource : AutoChargeUseInquiryDataSource): AutoChargeUseInquiryRepository {
    private var cachedAutoChargeUseInquiryModel: AutoChargeUseInquiryModel? = null

    /**
     * 自動チャージ利用状況照会プリセットあり状態を取得する。
     */
    private suspend fun fetch(): AutoChargeUseInquiryModel {
        val result = autoChargeUseInquiryDataSource.autoChargeUseInquiry()
        when(result) {
            // A Loading result is neither returned nor cached; it ends in the
            // IllegalStateException after the when.
            Result.Loading -> Unit
            is Result.Success -> {
                cachedAutoChargeUseInquiryModel = result.data
                return result.data
            }
            is Result.Error -> {
                throw result.exception
            }
        }
        throw IllegalStateException()
    }

    override suspend fun autoChargeUseInquiry(forceUpdate: Boolean): AutoChargeUseInquiryModel? {
        if (forceUpdate) {
            return fetch()
        }

        return cachedAutoChargeUseInquiryModel ?: fetch()
    }

    override suspend fun cancelAutoChargeUseInquiry() {
        autoChargeUseInquiryDataSource.cancel()
    }
}
