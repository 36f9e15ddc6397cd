package jp.co.lorrovia.data.scenes.selfpay.api.service

import retrofit2.http.GET as f_2
import retrofit2.Call
import app.selfpay.model.SelfPayConfig

interface SelfPayWwwApiService {

    @f_2("/app/selfpay/info.json")
    fun getSelfPayInfo(): Call<SelfPayConfig>
}
