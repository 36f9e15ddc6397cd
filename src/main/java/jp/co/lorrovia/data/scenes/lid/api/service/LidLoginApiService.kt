package jp.co.lorrovia.data.scenes.lid.api.service

import app.login.AccountLinkData
import app.login.LoginRequest
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

// LAWSONIDログインAPIインターフェース
@JvmSuppressWildcards
interface LidLoginApiService {

    // ログインの2ステップ目をおこなう
    @GET("/lawsonid_api2/authTwoStep")
    fun login(@Query("REQ_PARAM") lidLoginReqParam: LoginRequest): Call<AccountLinkData>
}
