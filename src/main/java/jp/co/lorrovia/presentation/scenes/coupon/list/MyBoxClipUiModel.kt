/*
 * Holds one drawable resource ID for a list item's clip icon and makes it Parcelable, so it can
 * travel in a Bundle or Intent. The parcel form is a single int, written by writeToParcel and read
 * back by Creator in the same way. Equality, hash and text are all derived from that one ID.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker

@BinaryClassMarker
class MyBoxClipUiModel(
    val myBoxIconResId: Int
) : Parcelable {
    companion object {
        object Defaults {
            /**
             * Zero is Android's Resources.ID_NULL, which no real resource has.
             */
            const val NONE_RES_ID = 0
        }

        @JvmField
        val CREATOR = Creator()
    }
    class Creator : Parcelable.Creator<MyBoxClipUiModel> {
        override fun createFromParcel(parcel: Parcel): MyBoxClipUiModel {
            val resId = parcel.readInt()
            return MyBoxClipUiModel(resId)
        }
        override fun newArray(size: Int): Array<MyBoxClipUiModel?> {
            return arrayOfNulls<MyBoxClipUiModel?>(size)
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
        if (other !is MyBoxClipUiModel) return false
        if (myBoxIconResId != other.myBoxIconResId) return false
        return true
    }
    override fun hashCode(): Int {
        return myBoxIconResId.hashCode()
    }
    override fun toString(): String {
        return "MyBoxClipUiModel(myBoxIconResId=$myBoxIconResId)"
    }
}
