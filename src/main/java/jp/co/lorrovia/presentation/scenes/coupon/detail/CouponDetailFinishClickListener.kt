/*
 * Click listener that finishes the coupon detail activity it was built with, picking by finishType
 * which activity subclass it casts to.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.view.View
import jp.co.lorrovia.presentation.scenes.ActivityBase

/**
 * クーポン詳細画面を終了するためのクリックリスナー
 */
class CouponDetailFinishClickListener(
    private val activity: ActivityBase,
    private val finishType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any value other than 0, 1 or 2, such as 3 or -1, takes the trial coupon branch, and the
        // activity must be of the cast type or the cast throws.
        when (finishType) {
            0 -> (activity as AppCouponDetailActivity).finish()
            1 -> (activity as PointSpecialCouponDetailActivity).finish()
            2 -> (activity as SpecialCouponDetailActivity).finish()
            else -> (activity as TrialCouponDetailActivity).finish()
        }
    }
}
