/*
 * Describes a request to read a scanned QR code. Its companion serializer always writes qrCd and
 * getPaySdkLogicalCouponFlg and leaves userStatusCode out when it is null.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(ReadQrCodeRequest.Companion::class)
data class ReadQrCodeRequest(
    val qrCd: String,
    val userStatusCode: String? = null,
    val getPaySdkLogicalCouponFlg: String,
) : RequestParameter() {

    @ExperimentalSerializationApi
    @Serializer(forClass = ReadQrCodeRequest::class)
    companion object : KSerializer<ReadQrCodeRequest> {
        // userStatusCode is written only when it is not null.
        override fun serialize(encoder: Encoder, obj: ReadQrCodeRequest) {
            val output = encoder.beginStructure(descriptor)
            output.encodeStringElement(descriptor, 0, obj.qrCd)
            // Skipping index 1 does not shift the flag, because each element is written under its
            // own descriptor index and not by its place in the write sequence.
            obj.userStatusCode?.let { output.encodeStringElement(descriptor, 1, it) }
            output.encodeStringElement(descriptor, 2, obj.getPaySdkLogicalCouponFlg)
            output.endStructure(descriptor)
        }
    }
}
