/*
 * Holds a provider key, a token and an optional type, compares instances by all three values, and
 * turns them into an encrypted JSON string through toString. That string uses the serialized names
 * provider_key, token and oidc_type and is passed to AesCrypto.encryptAes with the key from
 * AesCrypto.getFirstKey.
 */
package auth.oidc

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class OidcToken(
    @Expose
    @SerializedName("provider_key")
    private val providerKey: String,
    @Expose
    @SerializedName("token")
    private val token: String,
    @Expose
    @SerializedName("oidc_type")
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
     * Combines the three fields with the usual multiply-by-31 pattern; a null oidcType adds 0, so
     * two tokens that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = providerKey.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + (oidcType?.hashCode() ?: 0)

        return result
    }

    // JSON form of this token, encrypted; empty when serializing or encrypting fails
    override fun toString(): String {
        return try {
            val builder = GsonBuilder()
            // Only fields marked @Expose are written, so a field added later without that
            // annotation is left out of the encrypted string.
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
