/*
 * Serializable agreement-update body of three strings, plus a companion string constant.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAgreement(
    val kiyakuCode: String,
    val kiyakuNumCode: String,
    val agreementStatus: String
) {
    companion object {
        const val defaultKiyakuCodeNam = "0"
    }
}
