/*
 * Carries the fields of a one-time QR payment request and serializes them through its own
 * companion serializer. The two required strings are always written, and each optional string is
 * written only when set, so a null field is left out of the output instead of being sent as null.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(QrPayRequest.Companion::class)
data class QrPayRequest(
    val procNo: String,
    val onetmQrCd: String,
    val payAmt: String? = null,
    val userStatusCode: String? = null,
    val toyotaId: String? = null,
    val logicalCid: String? = null,
) : RequestParameter() {

    @ExperimentalSerializationApi
    @Serializer(forClass = QrPayRequest::class)
    companion object : KSerializer<QrPayRequest> {
        // Optional fields are written only when they are not null.
        override fun serialize(encoder: Encoder, value: QrPayRequest) {
            val output = encoder.beginStructure(descriptor)
            // Element indexes 0 to 5 follow the constructor's property order in the generated
            // descriptor.
            output.encodeStringElement(descriptor, 0, value.procNo)
            output.encodeStringElement(descriptor, 1, value.onetmQrCd)
            value.payAmt?.let { output.encodeStringElement(descriptor, 2, it) }
            value.userStatusCode?.let { output.encodeStringElement(descriptor, 3, it) }
            value.toyotaId?.let { output.encodeStringElement(descriptor, 4, it) }
            value.logicalCid?.let { output.encodeStringElement(descriptor, 5, it) }
            output.endStructure(descriptor)
        }
    }
}
