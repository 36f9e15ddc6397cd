package jp.co.lorrovia.data.scenes.lid.api.service

import app.lid.LidProviderCardResponse
import app.lid.ProviderCredentials
import app.point.card.PointCardNumber
import app.point.card.PointCardSubmission
import app.ponta.BrateTecInfo
import app.ponta.BrateTecSettings
import auth.oidc.LidProviderUserResponse
import auth.oidc.OidcToken
import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import retrofit2.Call

// provider関連 APIインターフェース
interface LidProviderApiService {

    // プロバイダカード情報取得
    @ApiPath("/lawsonid_api2/provider/card")
    fun providerCard(@QueryParam("REQ_PARAM") lidProviderCardReqParam: ProviderCredentials): Call<LidProviderCardResponse>

    // プロバイダカード登録
    @ApiPath("/lawsonid_api2/provider/registerCard")
    fun providerRegisterCard(@QueryParam("REQ_PARAM") lidProviderCardRegisterReqParam: PointCardNumber): Call<PointCardSubmission>

    // プロバイダユーザー情報取得
    @ApiPath("/lawsonid_api2/provider/user")
    fun providerUser(@QueryParam("REQ_PARAM") lidProviderUserReqParam: OidcToken): Call<LidProviderUserResponse>

    // プロバイダPontaカード登録
    @ApiPath("/lawsonid_api2/provider/ponta/registerCard")
    fun providerPontaRegisterCard(@QueryParam("REQ_PARAM") lidProviderBrateTecRegisterReqParam: BrateTecInfo): Call<BrateTecSettings>

}
