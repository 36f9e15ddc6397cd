package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import app.captcha.CaptchaResponse
import retrofit2.Call

// LAWSONIDキャプチャ取得APIインターフェース
@JvmSuppressWildcards
interface LidCaptchaApiService {

    // キャプチャを取得する
    @GET("/lawsonid_api2/getCaptcha")
    fun getCaptcha(): Call<CaptchaResponse>
}
