/*
 * Retrofit endpoints for member card setup and display. Each returns a Call that does nothing
 * until it is executed or enqueued, and paths starting with / resolve from the host root of the
 * base URL.
 */
package jp.co.lorrovia.data.scenes.settings.membercard.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import app.bratetec.LoginRequest
import app.bratetec.MemberCardStatusResponse
import app.bratetec.BrateTecBarcodeStatusResponse
import app.bratetec.BrateTecTokenResponse
import app.bratetec.PontaIdRequest
import retrofit2.Call

interface MemberCardApiService {

    /**
     * The request object becomes the REQ_PARAM query value through the configured string
     * converter, or through toString() when none is set.
     */
    @GET("/point/ponta/registerDeviceToken")
    fun getBrateTecToken(
        @Query("REQ_PARAM") request: LoginRequest,
    ): Call<BrateTecTokenResponse>

    @GET("/point/ponta/registerDeviceAuth")
    fun getBrateTecStatus(
        @Query("REQ_PARAM") request: PontaIdRequest,
    ): Call<MemberCardStatusResponse>

    @GET("/point/ponta/display")
    fun getBrateTecBarcodeStatus(): Call<BrateTecBarcodeStatusResponse>
}
