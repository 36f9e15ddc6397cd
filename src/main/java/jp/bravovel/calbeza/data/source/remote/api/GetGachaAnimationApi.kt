package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse
import retrofit2.Response

/**
 * For a non-2xx status Response.body() is null, and the error payload is in errorBody().
 */
internal interface GetGachaAnimationApi {

    @k_2("Connection: close")
    @e_2
    @o_2("getGachaAnimation")
    suspend fun getGachaAnimation(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<GetGachaAnimationResponse>
}
