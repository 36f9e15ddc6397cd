/*
 * Builds the display model for one special coupon row: its name, formatted end date, nested tag
 * model and clip-button icon. To parcel it, the two strings are written first, and then the nested
 * models' own writeToParcel methods are called. CREATOR reads back in that same order through the
 * nested CREATORs. All of them share one Parcel, so each nested model must read exactly what it
 * wrote before the next one starts reading.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.extensions.formatDate

@BinaryClassMarker
data class SpecialCouponUiModel(
    val couponName: String,
    val expirationDate: String,
    val tagUiModel: SpecialCouponTagUiModel,
    val myBoxClipUiModel: MyBoxClipUiModel
) : Parcelable {
    /**
     * A missing title or end date becomes an empty string, so the non-null readString calls in
     * CREATOR never meet null for these fields.
     */
    constructor(
        coupon: SpecialCouponItem,
        stateList: List<CouponStateItem>,
        isDanger: Boolean,
        isClipDanger: Boolean
    ) : this(
        coupon.title ?: "",
        coupon.date?.let { formatDate("yyyy/M/d(E)", it) } ?: "",
        SpecialCouponTagUiModel(
            coupon,
            stateList
        ),
        MyBoxClipUiModel(
            when {
                // Clip danger takes priority over danger. When both flags are true, the issued
                // icon is used. When only isDanger is true, the clipped icon is used. When neither
                // is true, the plain clip icon is used.
                isClipDanger -> R.drawable.ic_coupon_button_issued
                isDanger -> R.drawable.ic_coupon_button_clipped
                else -> R.drawable.ic_coupon_button_clip
            }
        )
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(couponName)
        parcel.writeString(expirationDate)
        // The nested models are written inline rather than through writeParcelable. For that
        // reason, CREATOR must call their CREATORs directly and in this same order.
        tagUiModel.writeToParcel(parcel, p1)
        myBoxClipUiModel.writeToParcel(parcel, p1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecialCouponUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                SpecialCouponUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SpecialCouponTagUiModel.CREATOR.createFromParcel(parcel),
                    MyBoxClipUiModel.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<SpecialCouponUiModel?> = arrayOfNulls(size)

        }
    }
}
