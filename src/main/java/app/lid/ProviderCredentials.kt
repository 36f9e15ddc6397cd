package app.lid

import com.google.gson.GsonBuilder
import d3.a_2
import d3.c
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
            AesCrypto.run { encryptAes(GsonBuilder().apply { b() }.create().toJson(this@ProviderCredentials), firstKey) }
        } catch (e: Exception) {
            ""
        }
}
