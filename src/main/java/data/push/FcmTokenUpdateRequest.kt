/*
 * Holds the new push token together with the one it replaces, for a token update call. As with the
 * single-token request, toString returns Gson JSON of the @Expose fields encrypted with
 * AesCrypto.firstKey. Equality and hashing cover both tokens.
 */
package data.push

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

/**
 * FcmTokenUpdateRequest
 *
 * @property fcmToken String
 * @property oldFcmToken String?
 * @constructor
 */
class FcmTokenUpdateRequest(
        @Expose
        @SerializedName("fcm_token")
        private val fcmToken: String,
        @Expose
        @SerializedName("old_fcm_token")
        private val oldFcmToken: String?
) {
    /**
     * Gson leaves out null fields by default, so when oldFcmToken is null only "fcm_token" is
     * written. Any failure during serialization or encryption yields "".
     */
    override fun toString(): String {
        return try {
            AesCrypto.encryptAes(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this), AesCrypto.firstKey)
        } catch (e: Exception) {
            ""
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcmTokenUpdateRequest) return false

        if (fcmToken != other.fcmToken) return false
        if (oldFcmToken != other.oldFcmToken) return false

        return true
    }

    /**
     * The usual 31-multiplier combination. With a null old token the result is 31 ×
     * fcmToken.hashCode() + 0.
     */
    override fun hashCode(): Int {
        var result = fcmToken.hashCode()
        result = 31 * result + (oldFcmToken?.hashCode() ?: 0)
        return result
    }
}
