package login.account

import android.os.Build

import app.auth.model.JsonBean

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

import jp.co.lorrovia.utils.AesCrypto

/**
 * ログイン要求パラメータのまとめ
 */
class LoginRequest(
    @a_2
    @c("USER_CODE")
    private val userCode: String,
    @a_2
    @c("AUTH_CODE")
    private val authCode: String,
    @a_2
    @c("MAIL_ADDRESS")
    private val mailAddress: String,
    @a_2
    @c("PASSWORD")
    private val password: String
) : JsonBean() {
    /**
     * Filled from the device model when the object is built, never by the caller, yet serialized
     * with the other fields.
     */
    @a_2
    @c("DEVICE_NAME")
    private val deviceName: String = Build.MODEL

    /**
     * Encrypts the JSON form with the third key. Any exception during encryption yields an empty
     * string instead of propagating.
     */
    override fun toString(): String = try {
        AesCrypto.encryptAes(toJson(), AesCrypto.getThirdKey())
    } catch (e: Exception) {
        ""
    }
}
