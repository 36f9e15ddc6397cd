/*
 * Declares the suspending form-encoded POST to getGachaAnimation and returns the Response, so its
 * headers and status stay readable.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.GetGachaAnimationResponse
import retrofit2.Response

interface GetGachaAnimationApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("getGachaAnimation")
    suspend fun getGachaAnimation(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<GetGachaAnimationResponse>
}
