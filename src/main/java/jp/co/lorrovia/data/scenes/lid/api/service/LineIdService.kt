package jp.co.lorrovia.data.scenes.lid.api.service

import retrofit2.http.GET
import retrofit2.http.Query
import pelvito.EmptyLinkRequest
import pelvito.EmptyLinkResponse
import pelvito.LinkAccessRequest
import pelvito.PelviToStatusResponse
import retrofit2.Call

/**
 * 紐づけLAWSONID API インターフェース
 */
@JvmSuppressWildcards
interface LineIdService {

    // [Start]　紐づけLAWSONID関連
    // LINEとLAWSONIDとの紐づけ登録を行う
    @GET("/lawsonid_api2/lineid/register")
    fun register(@Query("REQ_PARAM") linkLidToLineReqParam: LinkAccessRequest): Call<EmptyLinkResponse>

    // LINEとのLAWSONIDの紐づけ解除を行う
    @GET("/lawsonid_api2/lineid/delete")
    fun delete(): Call<EmptyLinkRequest>

    // LINEとのLAWSONIDとの紐づけ状態を確認する
    @GET("/lawsonid_api2/lineid/inquiry")
    fun inquiry(): Call<PelviToStatusResponse>
    // [End]　紐づけLAWSONID関連

}
