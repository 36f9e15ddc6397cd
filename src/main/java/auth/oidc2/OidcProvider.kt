/*
 * Holds a provider key and an OIDC type, and compares and hashes by both. Its text form is built
 * by serializing the object to JSON with Gson and encrypting that JSON with AesCrypto.
 */
package auth.oidc2

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class OidcProvider(
    @field:Expose @field:SerializedName("provider_key") private val providerKey: String,
    @field:Expose @field:SerializedName("oidc_type") private val oidcType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OidcProvider) return false
        if (providerKey != other.providerKey) return false
        if (oidcType != other.oidcType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = providerKey.hashCode()
        result = 31 * result + oidcType.hashCode()
        return result
    }

    override fun toString(): String {
        // Any exception while building, serializing or encrypting produces an empty string instead
        // of propagating.
        return try {
            val gsonBuilder = GsonBuilder()
            // With HTML escaping off, characters such as <, >, = and & stay literal in the JSON
            // before it is encrypted.
            gsonBuilder.disableHtmlEscaping()
            val wrapped = gsonBuilder.create().toJson(this)
            AesCrypto.encryptAes(wrapped, AesCrypto.firstKey)
        } catch (ignored: Exception) {
            ""
        }
    }
}
