/*
 * Declares the auto-charge use inquiry call as a suspending form-encoded POST that returns the raw
 * Response with its headers.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.AutoChargeUseInquiryResponse
import retrofit2.Response

interface AutoChargeUseInquiryApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("autoChargeUseInquiry")
    suspend fun autoChargeUseInquiry(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<AutoChargeUseInquiryResponse>
}
