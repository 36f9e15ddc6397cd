/*
 * Declares the qrUseStart endpoint, visible only inside the module, as a form-encoded POST that
 * returns the full Response.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.QrUseStartResponse
import retrofit2.Response

internal interface QrUseStartApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("qrUseStart")
    suspend fun qrUseStart(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<QrUseStartResponse>
}
