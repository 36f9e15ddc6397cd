package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.SmartLoanInquiryResponse
import retrofit2.Response

/**
 * ApiHelper.isInvalidTokenSet can be applied to the getApiStatus result of this Response.
 */
internal interface SmartLoanInquiryApi {

    @k_2("Connection: close")
    @e_2
    @o_2("smartLoanInquiry")
    suspend fun smartLoanInquiry(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<SmartLoanInquiryResponse>
}
