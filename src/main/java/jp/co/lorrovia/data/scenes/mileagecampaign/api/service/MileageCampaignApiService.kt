/*
 * Declares two Retrofit GET calls for mileage campaign entry and status; each sends its request
 * object as the single REQ_PARAM query value, so Retrofit's string converter decides its text
 * form, and callers run the returned Call.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import app.mileage.campaign.CampaignEntryRequest
import app.mileage.campaign.MileageCampaignEntryResultResponse as CampaignEntryResponse
import app.mileage3.MemberIdRequest
import app.mileage3.MileageCampaignStatusResultResponse
import retrofit2.Call

interface MileageCampaignApiService {

    @GET("/ldcp_api/mileageEntry/")
    fun entryMileageCampaign(
        @Query("REQ_PARAM") request: CampaignEntryRequest
    ): Call<CampaignEntryResponse>

    @GET("/ldcp_api/mileageStatus/")
    fun getMileageCampaignStatus(
        @Query("REQ_PARAM") request: MemberIdRequest
    ): Call<MileageCampaignStatusResultResponse>
}
