/*
 * Carries the login fields and turns them into an encrypted request body: toString serializes only
 * @Expose fields with Gson and encrypts the JSON with AesCrypto under the key from getFirstKey.
 * equals and hashCode cover the same five fields, so two requests with equal values compare equal.
 */
package app.bratetec

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class LoginRequest constructor(
    @Expose @SerializedName("mail_address") private val mailAddress : String,
    @Expose @SerializedName("password") private val password: String,
    @Expose @SerializedName("webview_user_agent") private val webViewUserAgent: String

) {
    /**
     * Language and charset are always empty strings here, yet being exposed they are still written
     * into the JSON.
     */
    @Expose @SerializedName("webview_language") private val webViewLanguage : String = ""
    @Expose @SerializedName("webview_charset") private val webViewCharset : String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is LoginRequest) {
            false
        } else mailAddress == other.mailAddress &&
        password == other.password &&
        webViewUserAgent == other.webViewUserAgent &&
        webViewLanguage == other.webViewLanguage &&
        webViewCharset == other.webViewCharset
    }

    override fun hashCode(): Int {
        var result = mailAddress.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + webViewUserAgent.hashCode()
        result = 31 * result + webViewLanguage.hashCode()
        result = 31 * result + webViewCharset.hashCode()
        return result
    }

    // Encrypted JSON of this request
    override fun toString(): String {
        // Any exception from Gson or the encryption yields an empty string instead of propagating,
        // so a caller gets "" on failure.
        return try {
            val g = GsonBuilder()
            g.excludeFieldsWithoutExposeAnnotation()
            val json = g.create().toJson(this)

            AesCrypto.encryptAes(json, AesCrypto.getFirstKey())

        } catch (ignored: Exception) {
            ""
        }
    }
}
