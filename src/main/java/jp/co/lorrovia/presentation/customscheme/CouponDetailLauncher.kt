/*
 * Opens the flyer coupon detail screen for a loaded coupon, passing it as the "COUPON" extra, then
 * closes the TransitionActivity that launched it.
 */
package jp.co.lorrovia.presentation.customscheme

import android.content.Intent
import androidx.core.os.bundleOf
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity

internal class CouponDetailLauncher(
    private val activity: TransitionActivity
) : (FlyerCouponItem) -> Unit {
    /** フライヤークーポン詳細画面へ遷移する */
    override fun invoke(coupon: FlyerCouponItem) {
        activity.startActivity(
            Intent(
                activity,
                AppCouponDetailActivity::class.java
            ).putExtras(
                bundleOf("COUPON" to coupon)
            )
        )
        // Finishing after the start takes this screen off the back stack, so back from the detail
        // screen does not return here.
        activity.finish()
    }
}
