/*
 * Holds the tag visibilities and a count for one special coupon, derived from the coupon and its
 * state list, and carries them across a Parcel as six ints. writeToParcel and CREATOR handle the
 * fields in the same declared order, and that shared order is the only thing tying a written
 * Parcel to a read one.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.utils.DateUtil

@BinaryClassMarker
data class SpecialCouponTagUiModel(
    val discountTagVisibility: Int,
    val couponTagVisibility: Int,
    val remainingNumberTagVisibility: Int,
    val remainingNumber: Int,
    val nearExpiredTagVisibility: Int,
    val newTagVisibility: Int
) : Parcelable {
    /**
     * Each flag goes through toVisibility. The remaining-number tag needs both a per-person store
     * limit and a valid coupon. remainingNumber takes the value of usedCount over stateList. The
     * current time is read separately for the near-expiry check and the new check.
     */
    constructor(coupon: SpecialCouponItem, stateList: List<CouponStateItem>) : this(
        coupon.isUsed.toVisibility(),
        coupon.isExpired.toVisibility(),
        (coupon.storeLimitType == SpecialCouponItem.StoreLimitType.PerPerson && coupon.isValid).toVisibility(),
        coupon.usedCount(stateList),
        coupon.isExpiringSoonAt(DateUtil.currentDate().time).toVisibility(),
        coupon.isNewAt(DateUtil.currentDate().time).toVisibility()
    )

    override fun describeContents(): Int = 0

    /**
     * The six ints are written in declaration order. CREATOR reads them back by position, so
     * adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(discountTagVisibility)
        parcel.writeInt(couponTagVisibility)
        parcel.writeInt(remainingNumberTagVisibility)
        parcel.writeInt(remainingNumber)
        parcel.writeInt(nearExpiredTagVisibility)
        parcel.writeInt(newTagVisibility)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialCouponTagUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                SpecialCouponTagUiModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )

            override fun newArray(size: Int): Array<SpecialCouponTagUiModel?> = arrayOfNulls(size)

        }
    }
}
