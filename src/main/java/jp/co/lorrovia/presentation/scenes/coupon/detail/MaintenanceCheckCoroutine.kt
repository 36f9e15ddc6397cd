/*
 * Fetches maintenance info from the coupon detail model and emits it as a one-shot event when the
 * current time falls between its start and end.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import java.util.Date
import jp.co.lorrovia.utils.DateUtil
import jp.co.lorrovia.utils.Event2

internal suspend fun AppCouponDetailViewModel.maintenanceCheck() {
    // If there is no maintenance info, nothing is checked and nothing is emitted.
    val info = appCouponDetailModel.getMaintenanceInfo() ?: return
    val now = DateUtil.currentDate().time

    // 現在時刻がメンテナンス期間内かどうか
    val isUnderMaintenance = DateUtil.parseOffsetDateTime(info.start, "yyyyMMddHHmmss", true)
        ?.let { Date.from(it.toInstant()) }
        ?.let { start ->
            DateUtil.parseOffsetDateTime(info.end, "yyyyMMddHHmmss", true)
                ?.let { Date.from(it.toInstant()) }
                ?.let { end -> now >= start && now <= end }
        }
        ?: false

    // If either the start or the end fails to parse, the chain yields null, which the elvis turns
    // into false, so no event is sent.
    if (isUnderMaintenance) {
        maintenanceInfo.value = Event2(info)
    }
}
