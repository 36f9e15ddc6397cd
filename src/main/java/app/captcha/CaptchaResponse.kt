package app.captcha

import app.base.ApiResultBase
import app.captcha.base.ApiResult
import d3.c

class CaptchaResponse : ApiResultBase(), ApiResult {

    @d3.a_2
    @c("CAPTCHA_CODE")
    private var captchaCode: String? = null

    @d3.a_2
    @c("CAPTCHA_IMG")
    private var captchaImg: String? = null

    /**
     * The captcha code is exposed as the token.
     */
    override fun getToken(): String? = captchaCode

    /**
     * The image string is returned as the message.
     */
    override fun getMessage(): String? = captchaImg
}
