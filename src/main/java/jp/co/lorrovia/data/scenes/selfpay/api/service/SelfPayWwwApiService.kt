/*
 * Retrofit endpoint that fetches SelfPayConfig from a fixed JSON path, with no parameters.
 */
package jp.co.lorrovia.data.scenes.selfpay.api.service

import retrofit2.http.GET
import retrofit2.Call
import app.selfpay.model.SelfPayConfig

interface SelfPayWwwApiService {

    @GET("/app/selfpay/info.json")
    fun getSelfPayInfo(): Call<SelfPayConfig>
}
