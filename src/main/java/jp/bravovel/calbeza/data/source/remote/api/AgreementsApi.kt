/*
 * Declares the Retrofit endpoint that posts form fields to the agreements path and returns the
 * whole Response, so callers can check HTTP status and headers.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.AgreementsResponse
import retrofit2.Response

interface AgreementsApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("agreements")
    suspend fun agreements(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<AgreementsResponse>
}
