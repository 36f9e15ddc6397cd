package jp.co.lorrovia.data.scenes.lid.api.service

import apirequest.ApiPath
import apirequest.QueryParam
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
