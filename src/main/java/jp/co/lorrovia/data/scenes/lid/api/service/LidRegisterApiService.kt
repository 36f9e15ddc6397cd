package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import member.registration.RegistrationRequest
import member.registration.UserCodeInfo
import retrofit2.Call

// 仮会員登録APIインターフェース
@JvmSuppressWildcards
interface LidRegisterApiService {

    // LAWSONIDの仮会員登録を行う
    @ApiPath("/lawsonid_api2/registerTempMember")
    fun registerTempMember(@QueryParam("REQ_PARAM") lidRegisterTempReqParam: RegistrationRequest): Call<UserCodeInfo>
}
