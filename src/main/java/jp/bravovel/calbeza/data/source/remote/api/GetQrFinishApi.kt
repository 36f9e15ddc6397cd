/*
 * Declares the getQrFinish endpoint, a form-encoded POST that suspends until the full Response is
 * available.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.GetQrFinishResponse
import retrofit2.Response

interface GetQrFinishApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("getQrFinish")
    suspend fun getQrFinish(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<GetQrFinishResponse>
}
