package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.QrUseStartResponse
import retrofit2.Response

/**
 * The User-Agent value is supplied on each call rather than fixed on the interface.
 */
internal interface QrUseStartApi {

    @k_2("Connection: close")
    @e_2
    @o_2("qrUseStart")
    suspend fun qrUseStart(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<QrUseStartResponse>
}
