package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.QrPayResponse
import retrofit2.Response

/**
 * Suspending call. Params are typed non-null, so every map entry must carry a value.
 */
internal interface QrPayApi {

    @k_2("Connection: close")
    @e_2
    @o_2("qrPay")
    suspend fun qrPay(
        @i("User-Agent")userAgent:String,
        @d_2 params: Map<String, String>
    ): Response<QrPayResponse>
}
