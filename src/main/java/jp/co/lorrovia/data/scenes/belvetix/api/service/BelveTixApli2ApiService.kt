/*
 * Declares Retrofit calls to the stamp-rally API, each sending its whole request object as one
 * REQ_PARAM value: in the query string for the three GETs, and as a form field for the log POST.
 * Retrofit turns each object into that string through its registered string converter, or through
 * toString when none applies. Each method returns an unexecuted Call that the caller must execute
 * or enqueue.
 */
package jp.co.lorrovia.data.scenes.belvetix.api.service

import app.log.LogItemList
import app.log.BelveTixLogItem
import app.model.base3.QrStampRequest
import app.model.base3.BelveTixRequest
import app.belvetix.BeaconId
import app.belvetix.ExternalIdListResponse
import jp.co.lorrovia.data.scenes.belvetix.api.stampstock.StampStockInformationResponse
import jp.co.lorrovia.data.scenes.belvetix.api.stampstock.StampStockRequest
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BelveTixApli2ApiService {

    @GET("/storeapp_api/digitalstamprally/get_external_id")
    fun getRakutenExternalID(
        @Query("REQ_PARAM") rakutenExternalIDApiRequest: BeaconId
    ): Call<ExternalIdListResponse>

    @GET("/storeapp_api/digitalstamprally/check_qr_code_update_stamp_history")
    fun getBarCodeCheck(
        @Query("REQ_PARAM") barCodeCheckApiRequest: QrStampRequest
    ): Call<BelveTixRequest>

    @FormUrlEncoded
    @POST("/storeapp_api/digitalstamprally/save_client_log")
    fun saveClientLog(
        @Field("REQ_PARAM") saveClientLogApiRequest: LogItemList
    ): Call<BelveTixLogItem>

    @GET("/storeapp_api/digitalstamprally/stamp_count_character_history")
    fun getStampStock(
        @Query("REQ_PARAM") stampStockApiRequest: StampStockRequest
    ): Call<StampStockInformationResponse>
}
