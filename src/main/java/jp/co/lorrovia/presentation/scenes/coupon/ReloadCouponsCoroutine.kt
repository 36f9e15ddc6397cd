/*
 * Shows progress, runs the coupon loader and then loadCoupons(false), and posts any Exception as
 * an error event. The finally block hides progress on every exit.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View
import jp.co.lorrovia.utils.Event2

internal suspend fun reloadCoupons(model: CouponViewModel) {
    model.progressVisibility.run {
        value = View.VISIBLE
    }
    try {
        model.couponLoader.load()
        model.loadCoupons(false)
    } catch (e: Exception) {
        model.errorEvent.value = Event2(e)
    } finally {
        model.progressVisibility.run {
            value = View.GONE
        }
    }
}
