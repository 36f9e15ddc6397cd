package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.ReadQrCodeResponse
import retrofit2.Response

/**
 * Returns Response rather than the bare body, so an HTTP error status does not throw.
 */
internal interface ReadQrCodeApi {

    @k_2("Connection: close")
    @e_2
    @o_2("readQrCode")
    suspend fun readQrCode(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<ReadQrCodeResponse>
}
