package app.lid

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.utils.AesCrypto

data class ProviderCredentials(
    @a_2
    @c("provider_key")
    private val providerKey: String,
    @a_2
    @c("token")
    private val token: String
) {
    /**
     * Returns encryptAes output of the JSON under firstKey, not readable fields; any exception
     * yields an empty string.
     */
    override fun toString(): String =
        try {
            AesCrypto.run { encryptAes(GsonBuilder().apply { excludeFieldsWithoutExposeAnnotation() }.create().toJson(this@ProviderCredentials), firstKey) }
        } catch (e: Exception) {
            ""
        }
}
