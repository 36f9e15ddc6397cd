/*
 * Fires _exceptionEvent when myBoxModel.hasUnread() returns false or null, unless the current
 * event is already marked handled.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.utils.triggerEvent

internal suspend fun AppCouponDetailViewModel.ensureLoaded() {
    // イベントが処理済みの場合は何もしない
    if (_exceptionEvent.value?.handled == true) {
        return
    }

    if (myBoxModel.hasUnread() != true) {
        _exceptionEvent.triggerEvent()
    }
}
