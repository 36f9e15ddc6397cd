package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.AutoChargeUseInquiryResponse
import retrofit2.Response

/**
 * Returns the full Response so callers can check HTTP status and headers before reading the body.
 */
internal interface AutoChargeUseInquiryApi {

    @k_2("Connection: close")
    @e_2
    @o_2("autoChargeUseInquiry")
    suspend fun autoChargeUseInquiry(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<AutoChargeUseInquiryResponse>
}
