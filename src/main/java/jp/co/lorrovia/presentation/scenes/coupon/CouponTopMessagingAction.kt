/*
 * Records the coupon_top_messaging name both as a screen event and as a Braze event, ignoring its
 * Unit argument.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.presentation.scenes.logScreenEvent

internal class CouponTopMessagingAction(private val fragment: CouponFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.logScreenEvent("coupon_top_messaging")
        fragment.logBrazeEvent("coupon_top_messaging")
    }
}
