/*
 * Holds four strings and implements Serializable, so Java object serialization can write it.
 */
package jp.bravovel.calbeza.data.model

import java.io.Serializable

data class PaymentServiceModel(
    val userStatusCode: String,
    val inAnnotation: String,
    val outAnnotation: String,
    val pointRedemptionNote: String
) : Serializable
