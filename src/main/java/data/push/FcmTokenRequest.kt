/*
 * Holds the push token sent to the server. Its toString produces the request body rather than a
 * debug string: the instance is serialized to JSON with Gson and then AES-encrypted. Equality and
 * hashing depend only on the token.
 */
package data.push

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

/**
 * FcmTokenRequest
 *
 * @property fcmToken String
 * @constructor
 */
class FcmTokenRequest(
        @Expose
        @SerializedName("fcm_token")
        private val fcmToken: String
) {
    override fun toString(): String {
        return try {
            AesCrypto.encryptAes(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this), AesCrypto.firstKey)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Two requests are equal when their token strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcmTokenRequest) return false

        if (fcmToken != other.fcmToken) return false

        return true
    }

    override fun hashCode(): Int = fcmToken.hashCode()
}
