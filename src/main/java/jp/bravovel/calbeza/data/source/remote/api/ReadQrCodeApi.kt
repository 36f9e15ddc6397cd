/*
 * Declares the module-internal readQrCode endpoint, a suspending form-encoded POST whose full
 * Response keeps headers readable.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.ReadQrCodeResponse
import retrofit2.Response

internal interface ReadQrCodeApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("readQrCode")
    suspend fun readQrCode(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<ReadQrCodeResponse>
}
