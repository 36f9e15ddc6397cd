/*
 * Mirrors MyBoxClipUiModel as a separate type: it holds one drawable resource ID for the clip
 * icon, is parcelled as a single int, and is compared by that ID alone. PointSpecialCouponUiModel
 * builds it with either the issued or the clipped icon and writes it inline into its own parcel.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker

@ClassMarker
class PointMyBoxClipUiModel(
    val myBoxIconResId: Int
) : Parcelable {
    companion object {
        object Defaults {
            const val NONE_RES_ID = 0
        }

        @JvmField
        val CREATOR = Creator()
    }
    class Creator : Parcelable.Creator<PointMyBoxClipUiModel> {
        /**
         * Reads exactly one int, so when nested inside another parcel it consumes only its own
         * field.
         */
        override fun createFromParcel(parcel: Parcel): PointMyBoxClipUiModel {
            val resId = parcel.readInt()
            return PointMyBoxClipUiModel(resId)
        }
        override fun newArray(size: Int): Array<PointMyBoxClipUiModel?> {
            return arrayOfNulls<PointMyBoxClipUiModel?>(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(myBoxIconResId)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointMyBoxClipUiModel) return false
        if (myBoxIconResId != other.myBoxIconResId) return false
        return true
    }
    override fun hashCode(): Int {
        return myBoxIconResId.hashCode()
    }
    override fun toString(): String {
        return "PointMyBoxClipUiModel(myBoxIconResId=$myBoxIconResId)"
    }
}
