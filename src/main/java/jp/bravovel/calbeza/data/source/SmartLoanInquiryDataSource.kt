/*
 * Declares a parameterless suspending inquiry that returns a SmartLoanInquiryModel in a Result,
 * plus a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.SmartLoanInquiryModel

interface SmartLoanInquiryDataSource {
    /**
     * スマートローン情報照会API
     * @return [SmartLoanInquiryModel]
     */
    suspend fun smartLoanInquiry(): Result<SmartLoanInquiryModel>

    suspend fun cancel()
}
