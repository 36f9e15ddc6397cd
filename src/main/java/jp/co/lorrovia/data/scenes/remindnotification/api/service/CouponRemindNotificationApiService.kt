package jp.co.lorrovia.data.scenes.remindnotification.api.service

import retrofit2.http.GET
import notification.CouponRemindConfigResponse
import retrofit2.Call

/**
 * リマインド通知を取得する API のインターフェース.
 */
interface CouponRemindNotificationApiService {

    /**
     * リマインド通知CouponConfigを取得する.
     */
    @GET("/app/remind/remind_coupon.json")
    fun getCouponRemindNotificationConfig(): Call<CouponRemindConfigResponse>
}
