/*
 * Declares the sevenCharge endpoint, a form-encoded POST that suspends and returns the Response
 * wrapping SevenChargeResponse.
 */
package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import jp.bravovel.calbeza.data.source.remote.api.response.SevenChargeResponse
import retrofit2.Response

interface SevenChargeApi {

    @Headers("Connection: close")
    @FormUrlEncoded
    @POST("sevenCharge")
    suspend fun sevenCharge(
        @Header("User-Agent") userAgent: String,
        @FieldMap params: Map<String, String>
    ): Response<SevenChargeResponse>
}
