package jp.co.lorrovia.data.scenes.mileagecampaign.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import app.mileage.campaign.CampaignEntryRequest
import app.mileage.campaign.MileageCampaignEntryResultResponse as CampaignEntryResponse
import app.mileage3.MemberIdRequest
import app.mileage3.MileageCampaignStatusResultResponse
import retrofit2.Call

interface MileageCampaignApiService {

    /**
     * Each request object is sent as the single REQ_PARAM query parameter rather than as separate
     * fields.
     */
    @ApiPath("/ldcp_api/mileageEntry/")
    fun entryMileageCampaign(
        @QueryParam("REQ_PARAM") request: CampaignEntryRequest
    ): Call<CampaignEntryResponse>

    @ApiPath("/ldcp_api/mileageStatus/")
    fun getMileageCampaignStatus(
        @QueryParam("REQ_PARAM") request: MemberIdRequest
    ): Call<MileageCampaignStatusResultResponse>
}
