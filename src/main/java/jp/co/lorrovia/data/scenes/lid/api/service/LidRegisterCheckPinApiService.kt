package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import member.registration.LoginRequest
import member.registration.SessionInfo
import retrofit2.Call

// PINコードチェックAPIインターフェース
@JvmSuppressWildcards
interface LidRegisterCheckPinApiService {

    // 本登録を行う
    @GET("/lawsonid_api2/registerMember")
    fun registerMember(@Query("REQ_PARAM") lidRegisterCheckPinReqParam: LoginRequest): Call<SessionInfo>
}
