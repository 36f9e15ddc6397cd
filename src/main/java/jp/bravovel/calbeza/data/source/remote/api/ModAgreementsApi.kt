package jp.bravovel.calbeza.data.source.remote.api

import retrofit2.http.FieldMap as d_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.Header as i
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import jp.bravovel.calbeza.data.source.remote.api.response.ModAgreementsResponse
import retrofit2.Response

/**
 * Takes the same User-Agent and params shape as AgreementsApi; only the path and response type
 * differ.
 */
interface ModAgreementsApi {

    @k_2("Connection: close")
    @e_2
    @o_2("modAgreements")
    suspend fun modAgreements(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<ModAgreementsResponse>
}
