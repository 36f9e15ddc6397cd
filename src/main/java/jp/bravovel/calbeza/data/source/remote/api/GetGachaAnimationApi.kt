package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.Header as i
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse
import retrofit2.Response

/**
 * For a non-2xx status Response.body() is null, and the error payload is in errorBody().
 */
interface GetGachaAnimationApi {

    @k_2("Connection: close")
    @e_2
    @o_2("getGachaAnimation")
    suspend fun getGachaAnimation(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<GetGachaAnimationResponse>
}
