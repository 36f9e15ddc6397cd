package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.ModAgreementsResponse
import retrofit2.Response

/**
 * Takes the same User-Agent and params shape as AgreementsApi; only the path and response type
 * differ.
 */
internal interface ModAgreementsApi {

    @k_2("Connection: close")
    @e_2
    @o_2("modAgreements")
    suspend fun modAgreements(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<ModAgreementsResponse>
}
