/*
 * Logs the selection-cleared analytics event, then asks the fragment to refresh its coupon list.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class CouponSelectionClearedAction(private val fragment: CouponFragment) : (Unit) -> Unit {

    override fun invoke(action: Unit) {
        fragment.logFirebaseEventWithBuilder("select_content", CouponSelectionClearedAnalyticsAction)
        fragment.updateCouponList()
    }
}
