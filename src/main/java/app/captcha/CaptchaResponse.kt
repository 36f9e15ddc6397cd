/*
 * Gson model of a captcha reply, read through ApiResult so callers see the captcha code as the
 * token and the image string as the message.
 */
package app.captcha

import app.base.ApiResultBase
import app.captcha.base.ApiResult
import com.google.gson.annotations.SerializedName

class CaptchaResponse : ApiResultBase(), ApiResult {

    @com.google.gson.annotations.Expose
    @SerializedName("CAPTCHA_CODE")
    private var captchaCode: String? = null

    @com.google.gson.annotations.Expose
    @SerializedName("CAPTCHA_IMG")
    private var captchaImg: String? = null

    /**
     * Both accessors are null when the JSON lacks the matching key.
     */
    override val token: String? get() = captchaCode

    override val message: String? get() = captchaImg
}
