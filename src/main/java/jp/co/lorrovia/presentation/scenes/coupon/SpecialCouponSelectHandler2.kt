/*
 * Logs a select_content analytics event through CouponFragment when a special coupon is chosen.
 * The item id and name are both derived from the coupon's couponReCouponid and contentPartsId. The
 * location and content type are fixed to the coupon and image tags.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

private class SpecialCouponSelectHandler2(private val fragment: CouponFragment) : (coupon: SpecialCouponItem) -> Unit {
    override fun invoke(p1: SpecialCouponItem) {
        fragment.logFirebaseEventWithBuilder("select_content") {
            it.putString(FirebaseParam.ITEM_ID, FirebaseTag.getNewCouponItemId(p1.couponReCouponid, p1.contentPartsId))
            it.putString(FirebaseParam.ITEM_NAME, FirebaseTag.getNewCouponItemName(p1.couponReCouponid, p1.contentPartsId))
            it.putString(FirebaseParam.ITEM_LOCATION_ID, FirebaseTag.COUPON)
            it.putString(FirebaseParam.CONTENT_TYPE, FirebaseTag.IMAGE)
        }
    }
}
