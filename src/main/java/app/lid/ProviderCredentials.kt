/*
 * Holds a provider key and token. toString does not print them: it serializes only the @Expose
 * fields to JSON with Gson and returns that text encrypted by AesCrypto with firstKey.
 */
package app.lid

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

data class ProviderCredentials(
    @Expose
    @SerializedName("provider_key")
    private val providerKey: String,
    @Expose
    @SerializedName("token")
    private val token: String
) {
    override fun toString(): String =
        try {
            // Any exception during serialization or encryption makes toString return an empty
            // string.
            AesCrypto.run { encryptAes(GsonBuilder().apply { excludeFieldsWithoutExposeAnnotation() }.create().toJson(this@ProviderCredentials), firstKey) }
        } catch (e: Exception) {
            ""
        }
}
