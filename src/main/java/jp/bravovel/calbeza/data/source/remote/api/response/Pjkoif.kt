/*
 * Holds the HTTP status and result code of a remote response, with checks that compare each
 * against a fixed value: HTTP OK and the string "0".
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode

data class Pjkoif(
    val httpResCd: Int,
    val resultCd: String = ""
) {
    val isHttpResponseOk: Boolean
        get() = httpResCd == HttpStatusCode.OK.code

    /**
     * Plain string equality, so values such as "00" or " 0" do not count as success.
     */
    val isResultCodeSuccess: Boolean
        get() = resultCd == "0"

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Pjkoif(httpResCd=")
        sb.append(httpResCd)
        sb.append(", resultCd=")
        sb.append(resultCd)
        sb.append(')')
        return sb.toString()
    }

}
