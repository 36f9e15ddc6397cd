package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import member.registration.LoginRequest
import member.registration.SessionInfo
import retrofit2.Call

// PINコードチェックAPIインターフェース
@JvmSuppressWildcards
interface LidRegisterCheckPinApiService {

    // 本登録を行う
    @ApiPath("/lawsonid_api2/registerMember")
    fun registerMember(@QueryParam("REQ_PARAM") lidRegisterCheckPinReqParam: LoginRequest): Call<SessionInfo>
}
