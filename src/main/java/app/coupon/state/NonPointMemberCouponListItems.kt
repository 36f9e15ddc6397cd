/*
 * Bundles the coupon items, flyer coupon items, maintenance information and filter tags that make
 * up one coupon list. Two bundles are equal and hash alike when all four match.
 */
package app.coupon.state

import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.MaintenanceInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

/**
 * クーポンリストのアイテムを保持する。
 */
class NonPointMemberCouponListItems(
    val nonPointMemberCouponItems: List<NonPointMemberCouponItem>,
    val flyerCouponItems: List<FlyerCouponItem>,
    val maintenanceInfo: MaintenanceInfo,
    val couponFilterTags: List<CouponFilterTag>
) {
    /**
     * Lists compare element by element, so equality also depends on the equals of the item classes
     * and of MaintenanceInfo.
     */
    override fun equals(other: Any?) = this === other || other is NonPointMemberCouponListItems && nonPointMemberCouponItems == other.nonPointMemberCouponItems && flyerCouponItems == other.flyerCouponItems && maintenanceInfo == other.maintenanceInfo && couponFilterTags == other.couponFilterTags

    /**
     * Folds the same four fields as equals, in the same order, with factor 31.
     */
    override fun hashCode() = (31 * (31 * (31 * nonPointMemberCouponItems.hashCode() + flyerCouponItems.hashCode()) + maintenanceInfo.hashCode()) + couponFilterTags.hashCode())

    override fun toString(): String {
        return "NonPointMemberCouponListItems(nonPointMemberCouponItems=$nonPointMemberCouponItems, flyerCouponItems=$flyerCouponItems, maintenanceInfo=$maintenanceInfo, couponFilterTags=$couponFilterTags)"
    }
}
