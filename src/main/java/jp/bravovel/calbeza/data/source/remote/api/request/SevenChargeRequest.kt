/*
 * Carries a QR string and an optional bank type as a request parameter; the companion serializer
 * replaces the generated one so that a null bankType is omitted rather than encoded as null.
 */
package jp.bravovel.calbeza.data.source.remote.api.request

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Encoder

@Serializable(SevenChargeRequest.Companion::class)
data class SevenChargeRequest(
    val qrInfo: String,
    val bankType: String? = null
) : RequestParameter() {

    @ExperimentalSerializationApi
    @Serializer(forClass = SevenChargeRequest::class)
    companion object : KSerializer<SevenChargeRequest> {

        // bankType is written only when it is set
        override fun serialize(encoder: Encoder, obj: SevenChargeRequest) {
            val composite = encoder.beginStructure(descriptor)
            // Element index 0 is qrInfo and index 1 is bankType, following declaration order.
            composite.encodeStringElement(SevenChargeRequest.descriptor, 0, obj.qrInfo)
            obj.bankType?.let {
                composite.encodeStringElement(SevenChargeRequest.descriptor, 1, it)
            }
            // Closes the structure whether or not bankType was written.
            composite.endStructure(SevenChargeRequest.descriptor)
        }
    }
}
