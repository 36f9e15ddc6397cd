/*
 * Declares a parameterless suspending inquiry that returns an AutoChargeUseInquiryModel wrapped in
 * Result, and a suspending cancel.
 */
package jp.bravovel.calbeza.data.source

import jp.bravovel.calbeza.data.Result
import jp.bravovel.calbeza.data.model.AutoChargeUseInquiryModel

interface AutoChargeUseInquiryDataSource {
    /**
     * 自動チャージ利用状況照会API
     * @return [AutoChargeUseInquiryModel]
     */
    suspend fun autoChargeUseInquiry(): Result<AutoChargeUseInquiryModel>

    suspend fun cancel()
}
