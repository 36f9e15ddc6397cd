/*
 * Turns an inquiry response into a model. The model carries the status block's HTTP check and
 * state, the raw contract status code, and a success flag. That flag needs the smartloanif block
 * to be present, with an OK HTTP code and a success result code.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.model.SmartLoanInquiryModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.BiscuitResultCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

data class SmartLoanInquiryResponse(
    val createDate: String = "",
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val smartloanif: Smartloanif? = null
) {
    private val magiState: MagiState
        get() = codeisyif.magiState

    private fun isHttpResponseSuccess(): Boolean {
        return codeisyif.isHttpResponseOk()
    }

    private fun isSmartloanifSuccess(): Boolean {
        // A missing smartloanif block counts as failure instead of throwing.
        val smartloanif = smartloanif ?: return false
        return smartloanif.isHttpResponseOk() && smartloanif.isResultCodeSuccess
    }

    /**
     * The contract status code is passed through even when the success flag is false. It is null
     * when the block is absent and stays an unparsed string here.
     */
    fun toModel(): SmartLoanInquiryModel {
        return SmartLoanInquiryModel(
            MagiItem(isHttpResponseSuccess(), magiState),
            SmartLoanInquiryModel.SmartLoanItem(
                smartloanif?.smartloanCntrctStatCd
            ),
            isSmartloanifSuccess()
        )
    }

    data class Smartloanif(
        val httpResCd: Int,
        val resultCd: String = "",
        val smartloanCntrctStatCd: String? = null
    ) {

        fun isHttpResponseOk(): Boolean {
            return httpResCd == HttpStatusCode.OK.code
        }

        val isResultCodeSuccess: Boolean
            get() {
                return resultCd == BiscuitResultCode.SUCCESS.code
            }
    }
}
