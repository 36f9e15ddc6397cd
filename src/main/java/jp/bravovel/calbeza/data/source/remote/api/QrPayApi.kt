/*
 * Declares the qrPay call as a suspending POST of form fields that returns the full Response, so
 * status and headers remain available.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.QrPayResponse
import retrofit2.Response

interface QrPayApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("qrPay")
    suspend fun qrPay(
        @Header("User-Agent")userAgent:String,
        @FieldMap params: Map<String, String>
    ): Response<QrPayResponse>
}
