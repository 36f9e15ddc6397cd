/*
 * Declares the modAgreements endpoint, which posts form fields with a per-call User-Agent and
 * returns the Response with its headers intact.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.ModAgreementsResponse
import retrofit2.Response

interface ModAgreementsApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("modAgreements")
    suspend fun modAgreements(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<ModAgreementsResponse>
}
