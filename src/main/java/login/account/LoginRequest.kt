/*
 * Builds the login payload from the user code, auth code, mail address and password, adds the
 * device model, and renders the whole payload as encrypted JSON.
 */
package login.account

import android.os.Build

import app.auth.model.JsonBean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import jp.co.lorrovia.utils.AesCrypto

/**
 * ログイン要求パラメータのまとめ
 */
class LoginRequest(
    @Expose
    @SerializedName("USER_CODE")
    private val userCode: String,
    @Expose
    @SerializedName("AUTH_CODE")
    private val authCode: String,
    @Expose
    @SerializedName("MAIL_ADDRESS")
    private val mailAddress: String,
    @Expose
    @SerializedName("PASSWORD")
    private val password: String
) : JsonBean() {
    @Expose
    @SerializedName("DEVICE_NAME")
    private val deviceName: String = Build.MODEL

    /**
     * Encrypts the JSON of all exposed fields with AesCrypto's third key; if any exception is
     * thrown, it returns an empty string instead.
     */
    override fun toString(): String = try {
        AesCrypto.encryptAes(toJson(), AesCrypto.getThirdKey())
    } catch (e: Exception) {
        ""
    }
}
