/*
 * Fetches the coupon remind notification settings over Retrofit and returns them as a
 * RemindNotificationConfig. fetchCard wraps the enqueued call in suspendCoroutine. The caller
 * stays suspended until the success or failure callback given to ApiCallback fires.
 */
package jp.co.lorrovia.data.scenes.remindnotification.api

import app.network.callback.ApiCallback
import coupon4.CouponCardFetcher
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.remindnotification.api.service.CouponRemindNotificationApiService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.network.ApiClient
import app.coupon.remind.RemindNotificationConfig

class CouponRemindNotificationApiClient @Inject constructor(
    private val apiService: CouponRemindNotificationApiService,
    private val okHttpSingleton: ApiClient
) : CouponCardFetcher {

    /**
     * リマインド通知CouponConfigを取得する.
     *
     * @return リマインド通知CouponConfig
     */
    override suspend fun fetchCard(): RemindNotificationConfig {
        // Either callback resumes the continuation. Resuming it a second time would throw
        // IllegalStateException, so each callback must fire at most once and never after the
        // other.
        return suspendCoroutine { continuation ->
            apiService.getCouponRemindNotificationConfig().enqueue(
                ApiCallback({ model ->
                    val config = RemindNotificationConfig(
                        pushOnOff = model.pushOnOff,
                        message = model.message,
                        day = model.day,
                        start = model.start,
                        interval = model.interval
                    )
                    // Resumes with a config built from the five response fields, copied unchanged.
                    continuation.resume(config)
                }, { exception ->
                    continuation.resumeWithException(exception)
                }, okHttpSingleton)
            )
        }
    }
}
