/*
 * Pairs a coupon with its state and parcels them back to back in one Parcel with no marker between
 * them. The state's read starts where the coupon's read stops, so each half must read exactly what
 * it wrote.
 */
package jp.co.lorrovia.domain.scenes.belrarix.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker

@ClassMarker
data class BelraRixWithState(
    val coupon: BelraRix,
    val state: BelraRixState
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BelraRixWithState> = object : Parcelable.Creator<BelraRixWithState> {
            // Reads coupon then state, the same order as writeToParcel.
            override fun createFromParcel(parcel: Parcel) = BelraRixWithState(
                BelraRix.CREATOR.createFromParcel(parcel),
                BelraRixState.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<BelraRixWithState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        coupon.writeToParcel(out, flags)
        state.writeToParcel(out, flags)
    }
}
