/*
 * Declares one parameterless Retrofit GET that loads the campaign list from a fixed JSON path.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.api.service

import retrofit2.http.GET
import app.data.mileage.MileageCampaignResultResponse
import retrofit2.Call

interface MileageWwwApiService {

    @GET("/app/mileage_campaign/detail.json")
    fun getMileageCampaigns(): Call<MileageCampaignResultResponse>
}
