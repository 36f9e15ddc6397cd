/*
 * Declares the Retrofit GET call that sends a token request as one query parameter and returns an
 * unexecuted call for the response.
 */
package jp.co.lorrovia.data.scenes.lidaccesstoken.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import jp.co.lorrovia.data.scenes.lidaccesstoken.api.EldaRioTokenRequest
import jp.co.lorrovia.data.scenes.lidaccesstoken.api.EldaRioTokenResponse

/**
 * アクセストークン取得 Retrofitインターフェース
 *
 */
interface EldaRioTokenApiService {

    /**
     * The whole request object is placed in the REQ_PARAM query value.
     */
    @GET("/point/ponta/registerDeviceToken")
    fun getToken(
        @Query("REQ_PARAM") request: EldaRioTokenRequest
    ): retrofit2.Call<EldaRioTokenResponse>
}
