package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import login.account.LinkedAccount
import login.account.LoginRequest
import retrofit2.Call

// LAWSONID PINコードチェックAPIインターフェース
@JvmSuppressWildcards
interface LidCheckPinApiService {

    // PINコードの認証チェックを行う
    @GET("/lawsonid_api2/checkAuthCode")
    fun checkPin(@Query("REQ_PARAM") lidCheckPinReqParam: LoginRequest): Call<LinkedAccount>
}
