package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import auth.oidc2.LidProviderTokenResponse
import auth.oidc2.OidcProvider
import retrofit2.Call

// プロバイダトークンAPIインターフェース
@JvmSuppressWildcards
interface LidProviderTokenApiService {

    // プロバイダトークン情報を取得する
    @ApiPath("/lawsonid_api2/provider/token")
    fun providerToken(@QueryParam("REQ_PARAM") lidProviderUserReqParam: OidcProvider): Call<LidProviderTokenResponse>
}
