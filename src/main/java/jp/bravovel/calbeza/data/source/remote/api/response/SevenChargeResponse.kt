/*
 * Builds a charge model from one status block and two optional result blocks. Overall success
 * needs both result blocks to be present, each with an OK HTTP code and a success result code. The
 * status block is only used for its own HTTP check and its state.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.model.MagiItem
import jp.bravovel.calbeza.data.model.SevenChargeModel
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

data class SevenChargeResponse(
    val createDate: String,
    val codeisyif: Codeisyif = Codeisyif(-1, null),
    val tradingreserveif: Tradingreserveif? = null,
    val sendqrinfoif: Sendqrinfoif? = null
) {
    private val magiState: MagiState
        get() = codeisyif.magiState

    private fun isHttpResponseSuccess(): Boolean {
        return codeisyif.isHttpResponseOk()
    }

    private fun isSendqrinfoifSuccess(sendqrinfoif: Sendqrinfoif?): Boolean {
        return sendqrinfoif != null && sendqrinfoif.isHttpResponseOk() && sendqrinfoif.isResultCodeSuccess
    }

    private fun isTradingreserveifSuccess(tradingreserveif: Tradingreserveif?): Boolean {
        return tradingreserveif != null && tradingreserveif.isHttpResponseOk() && tradingreserveif.isResultCodeSuccess
    }

    /**
     * Both checks must pass, so a null sendqrinfoif gives false even when tradingreserveif
     * succeeded. The codeisyif HTTP check plays no part in this.
     */
    fun isResultsSuccess(): Boolean {
        return (isTradingreserveifSuccess(tradingreserveif) && isSendqrinfoifSuccess(sendqrinfoif))
    }

    /**
     * The status-block HTTP check and the combined result flag travel separately, so the model can
     * show HTTP success alongside result failure.
     */
    fun toModel(): SevenChargeModel {
        return SevenChargeModel(
            MagiItem(isHttpResponseSuccess(), magiState),
            codeisyif,
            isResultsSuccess()
        )
    }

    public data class Tradingreserveif(
        val httpResCd: Int,
        val result_code: String = "",
        val result_code_detail: String = "",
        val reserve_id: String = ""
    ) {

        fun isHttpResponseOk(): Boolean {
            return httpResCd == HttpStatusCode.OK.code
        }

        /**
         * This is an exact string match against the success code, and result_code_detail is never
         * consulted.
         */
        val isResultCodeSuccess: Boolean
            get() = result_code == AWTResultCode.SUCCESS.code
    }

    public data class Sendqrinfoif(
        val httpResCd: Int,
        val result_code: String = "",
        val result_code_detail: String = ""
    ) {

        fun isHttpResponseOk(): Boolean {
            return httpResCd == HttpStatusCode.OK.code
        }

        /**
         * The same exact match is used as in Tradingreserveif, with no reserve id involved.
         */
        val isResultCodeSuccess: Boolean
            get() = result_code == AWTResultCode.SUCCESS.code
    }
}
