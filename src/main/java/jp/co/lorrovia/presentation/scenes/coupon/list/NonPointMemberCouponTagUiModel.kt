/*
 * Pairs a numeric tag ID with an optional tag name and makes them Parcelable. writeToParcel emits
 * the int and then the string, and Creator reads them back in that same order, so the two methods
 * must change together. equals and hashCode use both fields, including a null name.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker

@BinaryClassMarker
class NonPointMemberCouponTagUiModel(
    val id: Int,
    val tagName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
    class Creator : Parcelable.Creator<NonPointMemberCouponTagUiModel> {
        override fun createFromParcel(parcel: Parcel): NonPointMemberCouponTagUiModel {
            val id = parcel.readInt()
            // A tagName written as null is read back as null, so no non-null assertion is used
            // here.
            val string = parcel.readString()
            return NonPointMemberCouponTagUiModel(id, string)
        }
        override fun newArray(size: Int): Array<NonPointMemberCouponTagUiModel?> {
            return arrayOfNulls<NonPointMemberCouponTagUiModel?>(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(tagName)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonPointMemberCouponTagUiModel) return false
        if (id != other.id) return false
        if (tagName != other.tagName) return false
        return true
    }
    override fun hashCode(): Int {
        val h0 = 0x0
        val h1 = h0 * 31 + id.hashCode()
        // For id=2 and a null name: h1 = 2, and h2 = 2*31 + 0 = 62.
        val h2 = h1 * 31 + (tagName?.hashCode() ?: 0)
        return h2
    }
    override fun toString(): String {
        return "NonPointMemberCouponTagUiModel(id=$id, tagName=$tagName)"
    }
}
