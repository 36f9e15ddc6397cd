/*
 * Declares the smartLoanInquiry endpoint, which posts form fields with a per-call User-Agent and
 * returns the whole Response.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.SmartLoanInquiryResponse
import retrofit2.Response

interface SmartLoanInquiryApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("smartLoanInquiry")
    suspend fun smartLoanInquiry(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<SmartLoanInquiryResponse>
}
