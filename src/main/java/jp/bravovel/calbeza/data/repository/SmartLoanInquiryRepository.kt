/*
 * DefaultSmartLoanInquiryRepository implements this contract. The false default for forceUpdate
 * lets its cache answer.
 */
package jp.bravovel.calbeza.data.repository

import jp.bravovel.calbeza.data.model.SmartLoanInquiryModel

interface SmartLoanInquiryRepository {

    suspend fun smartLoanInquiry(forceUpdate: Boolean = false): SmartLoanInquiryModel

    suspend fun cancelSmartLoanInquiry()
}
