package auth.oidc

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.utils.AesCrypto

class OidcToken(
    @a_2
    @c("provider_key")
    private val providerKey: String,
    @a_2
    @c("token")
    private val token: String,
    @a_2
    @c("oidc_type")
    private val oidcType: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OidcToken) return false

        if (providerKey != other.providerKey) return false
        if (token != other.token) return false
        return oidcType == other.oidcType
    }

    /**
     * Uses the same three fields as equals, so equal tokens hash alike; a null oidcType adds 0,
     * giving 31 * (31 * p + t).
     */
    override fun hashCode(): Int {
        var result = providerKey.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (oidcType?.hashCode() ?: 0)

        return result
    }

    // JSON form of this token, encrypted; empty when serializing or encrypting fails
    override fun toString(): String {
        // The returned text is ciphertext under AesCrypto.getFirstKey(), not plain JSON.
        return try {
            val builder = GsonBuilder()
            builder.excludeFieldsWithoutExposeAnnotation()
            val gson = builder.create()
            var oidcTokenString = gson.toJson(this)
            oidcTokenString = AesCrypto.encryptAes(oidcTokenString, AesCrypto.getFirstKey())
            return oidcTokenString
        } catch (e: Exception) {
            return ""
        }
    }
}
