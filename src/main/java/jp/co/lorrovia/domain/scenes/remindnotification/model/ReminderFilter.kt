package jp.co.lorrovia.domain.scenes.remindnotification.model

import app.coupon.remind.RemindNotification

/**
 * Result is nullable, so callers must handle null as well as true and false.
 */
interface ReminderFilter {
    /**
     * リマインド通知可否を判定する
     * @param remindNotification [RemindNotification]
     * @return 判定結果
     */
    fun isRemindable(remindNotification: RemindNotification): Boolean?
}
