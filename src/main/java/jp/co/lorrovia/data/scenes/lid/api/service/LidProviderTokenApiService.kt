package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import auth.oidc2.LidProviderTokenResponse
import auth.oidc2.OidcProvider
import retrofit2.Call

// プロバイダトークンAPIインターフェース
@JvmSuppressWildcards
interface LidProviderTokenApiService {

    // プロバイダトークン情報を取得する
    @GET("/lawsonid_api2/provider/token")
    fun providerToken(@Query("REQ_PARAM") lidProviderUserReqParam: OidcProvider): Call<LidProviderTokenResponse>
}
