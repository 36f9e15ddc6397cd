package jp.co.lorrovia.presentation.scenes.mybox.barcode

import app.mybox.repository.MyBoxRepository
import java.util.Date
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.utils.DateUtil

/**
 * The current state of [items]: the my box list is loaded again from the server and the entries
 * for the same coupons are returned, in the order of [items]. Items no longer in my box are left
 * out.
 */
internal suspend fun MyBoxRepository.fetchItems(items: List<MyBoxItem>): List<MyBoxItem> {
    val current = loadItems(true)
    return items.mapNotNull { item ->
        current.firstOrNull {
            it.couponType == item.couponType && it.couponCode == item.couponCode &&
                it.requestNo == item.requestNo && it.dealId == item.dealId
        }
    }
}

/**
 * An expiry of a coupon of a my box item.
 */
internal class CouponExpiration(private val date: Date?) {
    fun expirationDate(): Date? = date
}

/**
 * The expiry of the coupon this item's type names (its "yyyyMMddHHmmss" expiry date). Null when the
 * item has no such coupon or the coupon has no readable expiry date.
 */
internal val MyBoxItem.mainCouponItem: CouponExpiration?
    get() {
        val expiryDate = when (couponType) {
            MyBoxItem.CouponType.APP_COUPON -> appCoupon?.expiryDate
            MyBoxItem.CouponType.FLYER_COUPON -> flyerCoupon?.expiryDate
            MyBoxItem.CouponType.TRIAL_COUPON -> trialCoupon?.expiryDate
            MyBoxItem.CouponType.SPECIAL_COUPON -> specialCoupon?.expiryDate
        }
        val date = DateUtil.toOffsetDateTime(expiryDate, "yyyyMMddHHmmss", true)?.let { Date.from(it.toInstant()) }
            ?: return null
        return CouponExpiration(date)
    }

/**
 * The end of use of the item's coupon state (the issued ticket). Null without a state or end date.
 */
internal val MyBoxItem.subCouponItem: CouponExpiration?
    get() = couponState?.useEndDate?.let { CouponExpiration(it) }
