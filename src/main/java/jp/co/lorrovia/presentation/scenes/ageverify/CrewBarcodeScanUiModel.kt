/*
 * Carries the Japanese and English ID names shown on the scan screen and writes them to a Parcel
 * as two strings in a fixed order.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker

@BinaryClassMarker
data class CrewBarcodeScanUiModel(
    val nameJpn: String,
    val nameEng: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrewBarcodeScanUiModel> {
            // Reads in write order, nameJpn then nameEng; a null string throws.
            override fun createFromParcel(parcel: Parcel): CrewBarcodeScanUiModel {
                return CrewBarcodeScanUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CrewBarcodeScanUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nameJpn)
        out.writeString(nameEng)
    }
}
