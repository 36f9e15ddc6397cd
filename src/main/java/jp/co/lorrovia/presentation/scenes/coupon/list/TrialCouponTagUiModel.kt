/*
 * Holds seven View visibility ints for the tags on a trial coupon. Each one is computed from flags
 * on the coupon and on its optional state item. The model is parcelled as seven ints in
 * declaration order.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.annotations.BinaryClassMarker
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.utils.DateUtil

@BinaryClassMarker
data class TrialCouponTagUiModel(
        val discountTagVisibility: Int,
        val couponTagVisibility: Int,
        val loppiOnlyTagVisibility: Int,
        val fewTagVisibility: Int,
        val nearExpiredTagVisibility: Int,
        val newTagVisibility: Int,
        val stopTagVisibility: Int
) : Parcelable {
    /**
     * Each tag is set to VISIBLE when its condition holds and to GONE otherwise, never INVISIBLE.
     * The near-expiry tag is also hidden once the trial has ended. When item is null, both safe
     * calls fall back to false, so the stop tag depends only on isTrialEnded: an ended trial shows
     * it. For example, with an ended trial and an item whose isFlyer is true, the condition is
     * true, so the stop tag is GONE.
     */
    constructor(coupon: TrialCouponItem, item: CouponStateItem?) : this(
            if (coupon.isUsed) View.VISIBLE else View.GONE,
            if (coupon.isExpired) View.VISIBLE else View.GONE,
            if (coupon.isTrialActive) View.VISIBLE else View.GONE,
            if (coupon.isDefaultContent) View.VISIBLE else View.GONE,
            if (coupon.isExpiringSoonAt(DateUtil.currentDate().time) && !coupon.isTrialEnded) View.VISIBLE else View.GONE,
            if (coupon.isNewAt(DateUtil.currentDate().time)) View.VISIBLE else View.GONE,
            // The stop tag is shown only for an ended trial whose state is neither flyer nor gift-usable
            if (item?.isFlyer ?: false || item?.isGiftUsable ?: false || !coupon.isTrialEnded) View.GONE else View.VISIBLE
    )

    override fun describeContents(): Int = 0
    /**
     * These seven writes must stay in step with the seven positional reads in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(discountTagVisibility)
        parcel.writeInt(couponTagVisibility)
        parcel.writeInt(loppiOnlyTagVisibility)
        parcel.writeInt(fewTagVisibility)
        parcel.writeInt(nearExpiredTagVisibility)
        parcel.writeInt(newTagVisibility)
        parcel.writeInt(stopTagVisibility)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrialCouponTagUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                    TrialCouponTagUiModel(
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt()
                    )

            override fun newArray(size: Int): Array<TrialCouponTagUiModel?> = arrayOfNulls(size)
        }
    }
}
