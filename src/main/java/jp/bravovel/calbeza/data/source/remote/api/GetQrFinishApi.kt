package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse
import retrofit2.Response

/**
 * The Response can be passed to ApiHelper.getApiStatus and getResponseDate to read its headers.
 */
internal interface GetQrFinishApi {

    @k_2("Connection: close")
    @e_2
    @o_2("getQrFinish")
    suspend fun getQrFinish(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<GetQrFinishResponse>
}
