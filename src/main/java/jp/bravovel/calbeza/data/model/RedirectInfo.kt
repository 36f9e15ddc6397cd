/*
 * Adds a user's account and contract states to a redirect URL as query parameters. The fields are
 * mutable, so they can be filled in one by one before setRedirectParameter is called. Any null
 * field is left out of the URL.
 */
package jp.bravovel.calbeza.data.model

import jp.bravovel.calbeza.data.source.remote.api.enum_.CreditCardContractStatus
import jp.bravovel.calbeza.data.source.remote.api.enum_.CreditCardStatus
import jp.bravovel.calbeza.data.source.remote.api.enum_.JbankStatus
import jp.bravovel.calbeza.data.source.remote.api.enum_.PontaLink
import jp.bravovel.calbeza.data.source.remote.api.response.SmartLoanContractStatusCode

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class RedirectInfo(
    var userType: Int? = null,
    var creditCardStatus: CreditCardStatus? = null,
    var creditCardContractStatus: CreditCardContractStatus? = null,
    var jibunBank: JbankStatus? = null,
    var pontaLink: PontaLink? = null,
    var smartLoanContractStatusCode: SmartLoanContractStatusCode? = null
) {
    fun setRedirectParameter(targetUrl: String): String {
        // If targetUrl does not parse as an http or https URL, the elvis on the last line returns
        // it unchanged, with no parameters added.
        return targetUrl.toHttpUrlOrNull()?.newBuilder()?.apply {
            userType?.let {
                addQueryParameter("user_type", it.toString())
            }
            creditCardStatus?.let {
                addQueryParameter("credit", it.status.toString())
            }
            creditCardContractStatus?.let {
                addQueryParameter("credit_contract", it.status.toString())
            }
            jibunBank?.let {
                addQueryParameter("jibunbank", it.status.toString())
            }
            // These two pass their string values as they are. They add nothing when either the
            // field or its value is null.
            pontaLink?.status?.let {
                addQueryParameter("pontalink", it)
            }
            smartLoanContractStatusCode?.code?.let {
                addQueryParameter("smartloan", it)
            }
            build()
        }?.toString() ?: targetUrl
    }
}
