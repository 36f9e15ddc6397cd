/*
 * Declares the Retrofit GET call that sends a BelraRixRequest as the REQ_PARAM query and returns
 * event barcode states.
 */
package jp.co.lorrovia.data.scenes.belrarix.api.service

import app.belrarix.BelraRixRequest
import app.belrarix.BelraRixStateResponse

import retrofit2.http.GET
import retrofit2.http.Query

import retrofit2.Call

interface BelraRixApiService {
    @GET("/barcode_api_event/eventStatus/")
    fun getBelraRixStates(
            @Query("REQ_PARAM") reqParam: BelraRixRequest
    ): Call<BelraRixStateResponse>
}
