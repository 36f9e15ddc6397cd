/*
 * Declares a suspending source that supplies a RemindNotificationConfig on each call.
 */
package coupon4

import app.coupon.remind.RemindNotificationConfig

/**
 * [RemindNotificationConfig] を取得する。
 */
interface CouponCardFetcher {
    suspend fun fetchCard(): RemindNotificationConfig
}
