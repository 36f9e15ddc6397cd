/*
 * Declares the Retrofit endpoint that issues an unstaffed token, sending the request object as the
 * REQ_PARAM query value and the caller's string as Authorization.
 */
package jp.co.lorrovia.data.scenes.unstaffed.api.service

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import app.cytanix.model.UnstaffedTokenReqParam
import app.cytanix.model.UnstaffedTokenResponse
import retrofit2.Call

interface UnstaffedApiService {

    @GET("/mujin_api/issueQR/")
    fun getToken(
        @Query("REQ_PARAM") unstaffedTokenReqParam: UnstaffedTokenReqParam,
        @Header("Authorization") authToken: String
    ): Call<UnstaffedTokenResponse>
}
