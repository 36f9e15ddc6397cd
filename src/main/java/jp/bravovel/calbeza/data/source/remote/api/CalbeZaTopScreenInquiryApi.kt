package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.CalbeZaInfoInquiryResponse
import retrofit2.Response

/**
 * The method carries the interface's own name, unlike the lowerCamel method names of the other API
 * interfaces.
 */
internal interface CalbeZaTopScreenInquiryApi {

    @k_2("Connection: close")
    @e_2
    @o_2("sdkInquiry")
    suspend fun CalbeZaTopScreenInquiryApi(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<CalbeZaInfoInquiryResponse>
}
