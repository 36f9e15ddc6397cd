/*
 * Holds what a trial coupon row displays: the nested tag model, the name, the end date, the point
 * text and point type, the name color and whether the row is clickable. It is parcelled with the
 * tag model first, then the strings, the point type, the color and the clickable flag, and CREATOR
 * reads them back in that same order.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import jp.co.evtevan.jetpack.ui.tagslabels.LDICirclePoint

@BinaryClassMarker
data class TrialCouponUiModel(
        val tagUiModel: TrialCouponTagUiModel,
        val couponName: String,
        val expirationDate: String,
        val point: String,
        val pointState: LDICirclePoint.PointCouponType,
        val couponNameColor: Int,
        val couponClickable: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        tagUiModel.writeToParcel(parcel, p1)
        parcel.writeString(couponName)
        parcel.writeString(expirationDate)
        parcel.writeString(point)
        // The enum is sent by its name. If a constant is renamed between writing and reading,
        // valueOf in CREATOR throws IllegalArgumentException. Reordering the constants has no
        // effect.
        parcel.writeString(pointState.name)
        parcel.writeInt(couponNameColor)
        // The Boolean is encoded as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (couponClickable) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrialCouponUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                    TrialCouponUiModel(
                            TrialCouponTagUiModel.CREATOR.createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            LDICirclePoint.PointCouponType.valueOf(parcel.readString()!!),
                            parcel.readInt(),
                            parcel.readInt() != 0
                    )

            override fun newArray(size: Int): Array<TrialCouponUiModel?> = arrayOfNulls(size)
        }
    }
}
