package member.registration

import android.os.Build
import app.auth.model.JsonBean
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.utils.AesCrypto

class LoginRequest(
    @c("USER_CODE")
    @a_2
    private val userCode: String,
    @c("AUTH_CODE")
    @a_2
    private val authCode: String,
    @c("MAIL_ADDRESS")
    @a_2
    private val mailAddress: String,
    @c("PASSWORD")
    @a_2
    private val password: String,
    @c("OIDC_TYPE")
    @a_2
    private val oidcType: String?,
) : JsonBean() {

    /**
     * Filled from Build.MODEL when the request is built and sent as DEVICE_NAME.
     */
    @c("DEVICE_NAME")
    @a_2
    private val deviceName: String = Build.MODEL

    /**
     * Returns AES-encrypted JSON, not readable text. Any failure yields an empty string.
     */
    override fun toString(): String {
        return try {
            val json = toJson()
            AesCrypto.encryptAes(json, AesCrypto.firstKey)
        } catch (ignore: Exception) {
            ""
        }
    }
}
