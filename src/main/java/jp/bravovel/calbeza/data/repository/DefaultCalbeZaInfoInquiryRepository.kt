/*
 * Serves the au PAY information inquiry model from an in-memory cache, calling the data source
 * only on a forced update or while the cache is empty. fetch stores each successful model,
 * rethrows the exception of an Error and throws IllegalStateException for Loading.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.CalbeZaInfoInquiryDataSource
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

class DefaultCalbeZaInfoInquiryRepository(private val calbeZaInfoInquiryRemoteDataSource : CalbeZaInfoInquiryDataSource): CalbeZaInfoInquiryRepository {
    /**
     * Holds one model for all parameters; it changes only when a fetch succeeds.
     */
    private var cachedCalbeZaInfoInquiryModel: CalbeZaInfoInquiryModel? = null

    /**
     *  au PAY情報照会 状態を取得する。
     *
     * @param requestParameter リクエストパラメータ
     */
    private suspend fun fetch(requestParameter: RequestParameter): CalbeZaInfoInquiryModel {
        val result = calbeZaInfoInquiryRemoteDataSource.calbeZaInfoInquiry(requestParameter)
        when(result) {
            Result.Loading -> Unit
            is Result.Success -> {
                cachedCalbeZaInfoInquiryModel = result.data
                return result.data
            }
            is Result.Error -> {
                throw result.exception
            }
        }
        throw IllegalStateException()
    }

    override suspend fun calbeZaInfoInquiry(forceUpdate: Boolean, requestParameter: RequestParameter): CalbeZaInfoInquiryModel? {
        if (forceUpdate) {
            return fetch(requestParameter)
        }

        // Without forceUpdate, requestParameter is used only when nothing has been cached yet.
        return cachedCalbeZaInfoInquiryModel ?: fetch(requestParameter)
    }

    override suspend fun cancelCalbeZaInfoInquiry() {
        calbeZaInfoInquiryRemoteDataSource.cancel()
    }
}
