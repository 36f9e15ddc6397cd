/*
 * Declares a check that decides from a notification and its config whether to remind, possibly
 * returning null.
 */
package jp.co.lorrovia.domain.scenes.remindnotification.model

import app.coupon.remind.RemindNotification
import app.coupon.remind.RemindNotificationConfig

interface ReminderRule {
    /**
     * リマインド通知を出すか判定する
     */
    fun shouldRemind(remindNotification: RemindNotification, config: RemindNotificationConfig): Boolean?
}
