/*
 * Carries an HTTP status and a result code that other responses share; magiState maps the result
 * code to the MagiState those responses put into MagiItem.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiResultCode
import jp.bravovel.calbeza.data.source.remote.api.enum_.MagiState

data class Codeisyif(
    val httpResCd: Int,
    val resultCd: String?
) {

    val magiState: MagiState
        get() {
            return when (resultCd) {
                MagiResultCode.SUCCESS.code -> MagiState.SUCCESS
                MagiResultCode.AUTHORIZATION_ERROR.code -> MagiState.NEED_REFRESH_TOKEN
                else -> MagiState.NEED_FORCE_LOGOUT
            }
        }

    fun isHttpResponseOk(): Boolean {
        return httpResCd == HttpStatusCode.OK.code
    }
}
