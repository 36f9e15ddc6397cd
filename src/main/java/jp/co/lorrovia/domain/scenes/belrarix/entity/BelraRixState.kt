/*
 * Holds the barcode issued for one campaign, linked to BelraRix by campaignId. It parcels the
 * barcode as three strings followed by a serialized timestamp, which CREATOR reads back by
 * position.
 */
package jp.co.lorrovia.domain.scenes.belrarix.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import java.time.OffsetDateTime

@ClassMarker
data class BelraRixState(
    val campaignId: String,
    val barcode: String?,
    val barcodeNumber: String?,
    val issuedAt: OffsetDateTime?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BelraRixState> = object : Parcelable.Creator<BelraRixState> {
            // Arguments follow the write order. barcode and barcodeNumber are both strings, so
            // swapping them would read without error but exchange the values. The !! on campaignId
            // holds because writeToParcel always writes that non-null field.
            override fun createFromParcel(parcel: Parcel): BelraRixState {
                return BelraRixState(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as OffsetDateTime?
                )
            }

            override fun newArray(size: Int): Array<BelraRixState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(campaignId)
        writeString(barcode)
        writeString(barcodeNumber)
        writeSerializable(issuedAt)
    }
}
