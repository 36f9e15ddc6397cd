package jp.co.lorrovia.data.scenes.lid.api.service

import app.lid.LidProviderCardResponse
import app.lid.ProviderCredentials
import app.point.card.PointCardNumber
import app.point.card.PointCardSubmission
import app.ponta.BrateTecInfo
import app.ponta.BrateTecSettings
import auth.oidc.LidProviderUserResponse
import auth.oidc.OidcToken
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

// provider関連 APIインターフェース
interface LidProviderApiService {

    // プロバイダカード情報取得
    @GET("/lawsonid_api2/provider/card")
    fun providerCard(@Query("REQ_PARAM") lidProviderCardReqParam: ProviderCredentials): Call<LidProviderCardResponse>

    // プロバイダカード登録
    @GET("/lawsonid_api2/provider/registerCard")
    fun providerRegisterCard(@Query("REQ_PARAM") lidProviderCardRegisterReqParam: PointCardNumber): Call<PointCardSubmission>

    // プロバイダユーザー情報取得
    @GET("/lawsonid_api2/provider/user")
    fun providerUser(@Query("REQ_PARAM") lidProviderUserReqParam: OidcToken): Call<LidProviderUserResponse>

    // プロバイダPontaカード登録
    @GET("/lawsonid_api2/provider/ponta/registerCard")
    fun providerPontaRegisterCard(@Query("REQ_PARAM") lidProviderBrateTecRegisterReqParam: BrateTecInfo): Call<BrateTecSettings>

}
