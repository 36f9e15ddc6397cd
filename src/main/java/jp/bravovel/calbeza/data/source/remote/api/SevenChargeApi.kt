package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.SevenChargeResponse
import retrofit2.Response

/**
 * HTTP error statuses come back inside Response, and only transport failures throw from this call.
 */
internal interface SevenChargeApi {

    @k_2("Connection: close")
    @e_2
    @o_2("sevenCharge")
    suspend fun sevenCharge(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<SevenChargeResponse>
}
