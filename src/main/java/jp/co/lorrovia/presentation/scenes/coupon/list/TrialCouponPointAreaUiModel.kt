/*
 * Carries the point text, its color model and the card visibility for the trial-coupon point area
 * across a Parcel, in a fixed write and read order.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import jp.co.lorrovia.presentation.view.TextColorUiModel

@ClassMarker
data class TrialCouponPointAreaUiModel(
        val displayPoint: String,
        val pointColor: TextColorUiModel,
        val cardVisibility: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(displayPoint)
        // The color is written by TextColorUiModel itself, but CREATOR rebuilds it from a single
        // readInt. The two sides only stay aligned if that writer emits exactly one int.
        pointColor.writeToParcel(parcel, p1)
        parcel.writeInt(cardVisibility)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrialCouponPointAreaUiModel> {
            override fun createFromParcel(parcel: Parcel) =
                    TrialCouponPointAreaUiModel(
                            parcel.readString()!!,
                            TextColorUiModel(parcel.readInt()),
                            parcel.readInt()
                    )

            override fun newArray(size: Int): Array<TrialCouponPointAreaUiModel?> = arrayOfNulls(size)
        }
    }
}
