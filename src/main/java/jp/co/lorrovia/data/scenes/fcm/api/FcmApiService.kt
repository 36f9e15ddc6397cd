package jp.co.lorrovia.data.scenes.fcm.api

import retrofit2.http.GET
import retrofit2.http.Query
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
    @GET("/notification/register_fcm_token")
    fun registerDeviceToken(@Query("REQ_PARAM") reqParam: FcmTokenUpdateRequest): Call<ApiSuccessResult>

    /**
     * トークン削除
     * @param reqParam トークン削除リクエスト
     */
    @GET("/notification/delete_fcm_token")
    fun unregisterDeviceToken(@Query("REQ_PARAM") reqParam: FcmTokenRequest): Call<ApiErrorResult>
}
