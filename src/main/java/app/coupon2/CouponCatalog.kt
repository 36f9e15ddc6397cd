/*
 * Read-only contract for one coupon entry, with display getters that may all return null and
 * boolean checks. Some checks test against a given TrialCouponItem or SpecialCouponItem, so
 * callers must handle absent text.
 */
package app.coupon2

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

interface CouponCatalog {
    fun getCount(): Int?

    fun getCode(): String?

    fun getSubtitle(): String?

    fun getTitle(): String?

    fun getDescription(): String?

    fun isSelected(): Boolean

    fun getValidity(): String?

    fun getImageUrl(): String?

    fun canUse(coupon: TrialCouponItem): Boolean

    fun isUsable(): Boolean

    fun isApplicable(coupon: TrialCouponItem): Boolean

    fun isExpired(): Boolean

    /**
     * This check takes a whole list, while the other checks take one coupon or none.
     */
    fun hasSpecial(coupons: List<SpecialCouponItem>): Boolean

    fun isRedeemable(coupon: SpecialCouponItem): Boolean

    class CouponCatalogHolder
}
