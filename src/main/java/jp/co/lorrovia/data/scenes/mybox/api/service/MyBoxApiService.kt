/*
 * Declares a Retrofit endpoint that fetches the pay campaign list as a Call for the caller to
 * execute.
 */
package jp.co.lorrovia.data.scenes.mybox.api.service

import retrofit2.http.GET
import jp.co.lorrovia.data.scenes.mybox.api.MyBoxNortaRioInfoResultResponse
import retrofit2.Call

interface MyBoxApiService {
    @GET("/app/app-info/pay_campaigns.json")
    fun getPayCampaigns(): Call<MyBoxNortaRioInfoResultResponse>
}
