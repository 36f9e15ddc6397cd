package jp.co.lorrovia.data.scenes.lidaccesstoken.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import jp.co.lorrovia.data.scenes.lidaccesstoken.api.EldaRioTokenRequest
import jp.co.lorrovia.data.scenes.lidaccesstoken.api.EldaRioTokenResponse

/**
 * アクセストークン取得 Retrofitインターフェース
 *
 */
interface EldaRioTokenApiService {

    /**
     * Returns a Retrofit Call that does not run until the caller executes or enqueues it. The
     * request object is bound to REQ_PARAM.
     */
    @ApiPath("/point/ponta/registerDeviceToken")
    fun getToken(
        @QueryParam("REQ_PARAM") request: EldaRioTokenRequest
    ): retrofit2.Call<EldaRioTokenResponse>
}
