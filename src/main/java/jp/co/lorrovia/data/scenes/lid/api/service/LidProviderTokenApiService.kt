package jp.co.lorrovia.data.scenes.lid.api.service

import apirequest.ApiPath
import apirequest.QueryParam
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
