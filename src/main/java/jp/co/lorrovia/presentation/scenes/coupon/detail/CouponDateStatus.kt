/*
 * Chooses which date the coupon detail shows and tags it with a kind: the ticket start date, the
 * reservation end date, or the coupon's own date, as picked by the factory from the coupon's
 * state.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import java.util.Date
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

sealed class CouponDateStatus {
    /**
     * May be null, since every subclass passes its source date through as given.
     */
    abstract val date: Date?

    data class Ticket(override val date: Date?) : CouponDateStatus()

    data class Reservation(override val date: Date?) : CouponDateStatus()

    data class Display(override val date: Date?) : CouponDateStatus()

    companion object Factory {
        // Checked in order, so gift-usable wins over flyer; a null state uses the coupon's
        // date.
        fun of(coupon: SpecialCouponItem, specialCouponAvailType: CouponStateItem?): CouponDateStatus = when {
            specialCouponAvailType?.isGiftUsable == true -> Ticket(specialCouponAvailType.useStartDate)
            specialCouponAvailType?.isFlyer == true -> Reservation(specialCouponAvailType.useEndDate)
            else -> Display(coupon.date)
        }
    }
}
