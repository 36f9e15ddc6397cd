/*
 * Holds four string values sent as a serializable request parameter.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names below.
 */
@Serializable
data class GetGachaAnimationRequest(
    val payAmt: String,
    val paymntAmt: String,
    val payDateTime: String,
    val merchantId: String,
) : RequestParameter()
