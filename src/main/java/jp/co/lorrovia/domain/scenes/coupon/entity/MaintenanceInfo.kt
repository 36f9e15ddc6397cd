/*
 * Carries a maintenance window's start, end and message as raw strings and parcels them as three
 * nullable strings.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * メンテの情報
 */
data class MaintenanceInfo(
    val start: String?,
    val end: String?,
    val message: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MaintenanceInfo> {
        /**
         * Reads the strings in the order writeToParcel writes them; swapping either side would put
         * start, end and message into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = MaintenanceInfo(
            start = parcel.readString(),
            end = parcel.readString(),
            message = parcel.readString()
        )

        override fun newArray(size: Int): Array<MaintenanceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(start)
        writeString(end)
        writeString(message)
    }
}
