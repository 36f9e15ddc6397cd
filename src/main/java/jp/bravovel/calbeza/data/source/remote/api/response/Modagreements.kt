/*
 * Wraps the HTTP status code of a remote call and offers yes/no checks against the CREATED and OK
 * codes of HttpStatusCode.
 */
package jp.bravovel.calbeza.data.source.remote.api.response

import jp.bravovel.calbeza.data.source.remote.api.enum_.HttpStatusCode

data class Modagreements(
    val httpResCd: Int
) {

    val isHttpResponseCreated: Boolean
        get() = httpResCd == HttpStatusCode.CREATED.code

    val isHttpResponseOk: Boolean
        get() = httpResCd == HttpStatusCode.OK.code

    /**
     * Builds the same text a generated data class toString would give.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Modagreements(httpResCd=")
        sb.append(httpResCd)
        sb.append(')')
        return sb.toString()
    }
}
