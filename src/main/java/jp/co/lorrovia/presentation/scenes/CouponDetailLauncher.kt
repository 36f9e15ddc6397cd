/*
 * Opens the coupon detail screen for a given coupon from the main activity, passing the coupon in
 * the intent extras under the key COUPON.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.Intent
import androidx.core.os.bundleOf
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.presentation.scenes.coupon.detail.AppCouponDetailActivity

internal class CouponDetailLauncher(private val activity: MainActivity) : Function1<FlyerCouponItem, Unit> {
    override fun invoke(coupon: FlyerCouponItem) {
        activity.startActivity(
            Intent(activity, AppCouponDetailActivity::class.java)
                .putExtras(bundleOf("COUPON" to coupon))
        )
    }
}
