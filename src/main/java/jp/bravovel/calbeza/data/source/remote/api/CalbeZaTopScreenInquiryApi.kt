/*
 * Declares the sdkInquiry POST, which sends form fields with a per-call User-Agent and returns the
 * full Response wrapping CalbeZaInfoInquiryResponse.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.CalbeZaInfoInquiryResponse
import retrofit2.Response

interface CalbeZaTopScreenInquiryApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("sdkInquiry")
    suspend fun CalbeZaTopScreenInquiryApi(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<CalbeZaInfoInquiryResponse>
}
