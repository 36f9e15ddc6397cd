/*
 * Declares the Retrofit GET call that fetches the pay campaign list as a JSON file.
 */
package jp.co.lorrovia.data.scenes.easypay.api.service

import retrofit2.http.GET

import jp.co.lorrovia.data.scenes.mybox.api.EasyPayListInfoResultResponse

import retrofit2.Call

interface EasyPayApiService {
    @GET("/app/app-info/pay_campaigns.json")
    fun getEasyPays(): Call<EasyPayListInfoResultResponse>
}
