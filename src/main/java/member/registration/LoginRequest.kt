/*
 * Carries login credentials and the device model, turns them into JSON through JsonBean, and hands
 * them out as an AES-encrypted string from toString.
 */
package member.registration

import android.os.Build
import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

class LoginRequest(
    @SerializedName("USER_CODE")
    @Expose
    private val userCode: String,
    @SerializedName("AUTH_CODE")
    @Expose
    private val authCode: String,
    @SerializedName("MAIL_ADDRESS")
    @Expose
    private val mailAddress: String,
    @SerializedName("PASSWORD")
    @Expose
    private val password: String,
    @SerializedName("OIDC_TYPE")
    @Expose
    private val oidcType: String?,
) : JsonBean() {

    /**
     * Taken from Build.MODEL when the object is built, not passed in by the caller.
     */
    @SerializedName("DEVICE_NAME")
    @Expose
    private val deviceName: String = Build.MODEL

    override fun toString(): String {
        // Any exception during serialization or encryption yields an empty string instead of
        // propagating.
        return try {
            val json = toJson()
            AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (ignore: Exception) {
            ""
        }
    }
}
