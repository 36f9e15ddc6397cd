package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import login.account.LinkedAccount
import login.account.LoginRequest
import retrofit2.Call

// LAWSONID PINコードチェックAPIインターフェース
@JvmSuppressWildcards
interface LidCheckPinApiService {

    // PINコードの認証チェックを行う
    @ApiPath("/lawsonid_api2/checkAuthCode")
    fun checkPin(@QueryParam("REQ_PARAM") lidCheckPinReqParam: LoginRequest): Call<LinkedAccount>
}
