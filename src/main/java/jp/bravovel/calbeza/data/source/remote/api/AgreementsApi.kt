package jp.bravovel.calbeza.data.source.remote.api

import en.d_2
import en.e_2
import en.i
import en.k_2
import en.o_2
import jp.bravovel.calbeza.data.source.remote.api.response.AgreementsResponse
import retrofit2.Response

/**
 * Suspending call that returns the whole Response, so headers like X-API-Status remain readable.
 */
internal interface AgreementsApi {

    @k_2("Connection: close")
    @e_2
    @o_2("agreements")
    suspend fun agreements(
        @i("User-Agent") userAgent: String,
        @d_2 params: Map<String, String>
    ): Response<AgreementsResponse>
}
