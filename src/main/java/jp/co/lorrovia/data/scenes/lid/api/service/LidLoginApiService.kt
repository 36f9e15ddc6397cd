package jp.co.lorrovia.data.scenes.lid.api.service

import app.login.AccountLinkData
import app.login.LoginRequest
import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import retrofit2.Call

// LAWSONIDログインAPIインターフェース
@JvmSuppressWildcards
interface LidLoginApiService {

    // ログインの2ステップ目をおこなう
    @ApiPath("/lawsonid_api2/authTwoStep")
    fun login(@QueryParam("REQ_PARAM") lidLoginReqParam: LoginRequest): Call<AccountLinkData>
}
