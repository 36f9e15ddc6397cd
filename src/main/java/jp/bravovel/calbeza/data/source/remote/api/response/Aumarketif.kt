/*
 * Holds an HTTP status, a result code and an optional contract read from the bu_contract JSON key;
 * isResultsSuccess is true only when both private checks pass.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import com.squareup.moshi.Json
import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode

data class Aumarketif(
    val httpResCd: Int,
    val resultCd: String?,
    @Json(name = "bu_contract")
    val buContract: BuContract?
) {
    private fun isHttpResponseOk(): Boolean {
        return httpResCd == HttpStatusCode.OK.code
    }

    private fun isResultCdSuccess(): Boolean {
        // A null resultCd does not equal "0", so it counts as failure.
        return resultCd == "0"
    }

    fun isResultsSuccess(): Boolean {
        return isHttpResponseOk() && isResultCdSuccess()
    }
}
