package app.remind.mapper

import app.coupon.remind.RemindNotification
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationEntity
import jp.co.lorrovia.utils.DateHolder

/**
 * Id is passed as 0 and both timestamps are set to now. A date that formatOrNull returns null for
 * is stored as an empty string.
 */
object RemindNotificationMapper {

    /**
     * DB保存用に変換、値を補完する
     */
    @JvmStatic
    fun toEntity(item: RemindNotification): CouponRemindNotificationEntity =
        CouponRemindNotificationEntity(
            0,
            item.lidLoginType?.code,
            DateHolder.formatOrNull("yyyyMMdd", item.couponEndDate).orEmpty(),
            DateHolder.formatOrNull("yyyyMMdd", item.pushSendDate).orEmpty(),
            item.pushSendStartTime,
            item.systemPushId,
            item.targetUrl,
            OffsetDateTime.now(),
            OffsetDateTime.now(),
        )
}
