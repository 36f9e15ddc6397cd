package jp.co.lorrovia.data.scenes.fcm.api

import retrofit2.http.GET as ApiPath
import retrofit2.http.Query as QueryParam
import data.push.ApiErrorResult
import data.push.ApiSuccessResult
import data.push.FcmTokenRequest
import data.push.FcmTokenUpdateRequest
import retrofit2.Call

/**
 *
 * プッシュ通知関連APIインターフェースクラス
 */
interface FcmApiService {
    /**
     * トークン登録
     * @param reqParam トークン登録リクエスト
     */
    @ApiPath("/notification/register_fcm_token")
    fun registerDeviceToken(@QueryParam("REQ_PARAM") reqParam: FcmTokenUpdateRequest): Call<ApiSuccessResult>

    /**
     * トークン削除
     * @param reqParam トークン削除リクエスト
     */
    @ApiPath("/notification/delete_fcm_token")
    fun unregisterDeviceToken(@QueryParam("REQ_PARAM") reqParam: FcmTokenRequest): Call<ApiErrorResult>
}
