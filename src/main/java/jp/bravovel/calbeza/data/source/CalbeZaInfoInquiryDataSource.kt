/*
 * Declares a suspending call that takes a RequestParameter and yields either a
 * CalbeZaInfoInquiryModel or an error through Result, plus a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel
import jp.bravovel.calbeza.data.source.remote.api.request.RequestParameter

interface CalbeZaInfoInquiryDataSource {
    /**
     * AUPAY情報照会API
     * @return [CalbeZaInfoInquiryModel]
     */
    suspend fun calbeZaInfoInquiry(requestParameter: RequestParameter): Result<CalbeZaInfoInquiryModel>

    suspend fun cancel()
}
