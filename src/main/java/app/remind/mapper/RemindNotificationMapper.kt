/*
 * Converts a coupon reminder notification into its database entity, formatting dates as yyyyMMdd
 * text and stamping creation and update times.
 */
package app.remind.mapper

import app.coupon.remind.RemindNotification
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationEntity
import jp.co.lorrovia.utils.DateHolder

/**
 * Every entity is built with id 0. When formatOrNull returns null for a date, that date is stored
 * as an empty string. createdAt and updatedAt come from two separate now() calls, so they may
 * differ slightly.
 */
object RemindNotificationMapper {

    /**
     * DB保存用に変換、値を補完する
     */
    @JvmStatic
    fun toEntity(item: RemindNotification): CouponRemindNotificationEntity =
        CouponRemindNotificationEntity(
            id = 0,
            lidLoginType = item.lidLoginType?.code,
            couponEndDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", item.couponEndDate).orEmpty(),
            pushSendDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", item.pushSendDate).orEmpty(),
            pushSendStartTime = item.pushSendStartTime,
            systemPushId = item.systemPushId,
            targetUrl = item.targetUrl,
            createdAt = OffsetDateTime.now(),
            updatedAt = OffsetDateTime.now(),
        )
}
