/*
 * Builds the login request: Gson writes each @Expose field under its upper-case key, and toString
 * encrypts that JSON into the request body.
 */
package app.login

import android.os.Build
import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.utils.AesCrypto

/**
 * The captcha, session key and LID_SYS fields are nullable; the mail address, password and login
 * type are not.
 */
class LoginRequest(
    @SerializedName("MAIL_ADDRESS")
    @Expose
    private val mailAddress: String,
    @SerializedName("PASSWORD")
    @Expose
    private val password: String,
    @SerializedName("LOGIN_TYPE")
    @Expose
    private val loginType: String,
    @SerializedName("LID_SYS")
    @Expose
    private val cytaNix: String?,
    @SerializedName("CAPTCHA_STR")
    @Expose
    private val captchaStr: String?,
    @SerializedName("CAPTCHA_CODE")
    @Expose
    private val captchaCode: String?,
    @SerializedName("SESSION_KEY")
    @Expose
    private val sessionKey: String?
) : JsonBean() {

    /**
     * Read once at construction, so the model is fixed for each request object and sent alongside
     * the credentials.
     */
    @SerializedName("DEVICE_NAME")
    @Expose
    private val deviceName: String = Build.MODEL

    /**
     * Constant sent with every request; constructor callers cannot change it.
     */
    @SerializedName("REQUEST_STR")
    @Expose
    private val requestStr: String = "SP_APPLI"

    // The request body: this object's JSON encrypted with the second key, or "" on failure.
    override fun toString(): String {
        return try {
            AesCrypto.encryptAes(
                toJson(), AesCrypto.getSecondKey()
            )
        } catch (e: Exception) {
            ""
        }
    }

    companion object
}
