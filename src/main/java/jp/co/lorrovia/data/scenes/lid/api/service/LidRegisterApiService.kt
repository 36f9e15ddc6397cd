package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import member.registration.RegistrationRequest
import member.registration.UserCodeInfo
import retrofit2.Call

// 仮会員登録APIインターフェース
@JvmSuppressWildcards
interface LidRegisterApiService {

    // LAWSONIDの仮会員登録を行う
    @GET("/lawsonid_api2/registerTempMember")
    fun registerTempMember(@Query("REQ_PARAM") lidRegisterTempReqParam: RegistrationRequest): Call<UserCodeInfo>
}
