/*
 * Holds a coupon's formatted expiration date and three view visibilities, one for each kind of
 * date label, and carries them across Parcel boundaries. Instances come either from a
 * CouponDateStatus plus a date format, or from CREATOR reading back what writeToParcel wrote.
 * equals, hashCode and toString cover the same four fields.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Parcel
import android.os.Parcelable
import jp.co.lorrovia.extensions.formatDate
import jp.co.lorrovia.extensions.toVisibility

class ExpirationDateUiModel(
    val expirationDate: String,
    val expirationDateVisibility: Int,
    val reservationDeadlineVisibility: Int,
    val useByDateVisibility: Int
) : Parcelable {
    /**
     * A null status date becomes an empty string. Each visibility comes from its own type check on
     * the status (Display, Reservation or Ticket), passed through toVisibility.
     */
    constructor(expiration: CouponDateStatus, format: String) : this(
        expirationDate = expiration.date?.let { formatDate(format, it) }.orEmpty(),
        expirationDateVisibility = (expiration is CouponDateStatus.Display).toVisibility(),
        reservationDeadlineVisibility = (expiration is CouponDateStatus.Reservation).toVisibility(),
        useByDateVisibility = (expiration is CouponDateStatus.Ticket).toVisibility()
    )

    /**
     * Fields are read in exactly the order writeToParcel writes them, so reordering one side
     * shifts every value. The !! never fails on data written by writeToParcel, because
     * expirationDate is non-null.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expirationDate)
        parcel.writeInt(expirationDateVisibility)
        parcel.writeInt(reservationDeadlineVisibility)
        parcel.writeInt(useByDateVisibility)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpirationDateUiModel) return false
        if (expirationDate != other.expirationDate) return false
        if (expirationDateVisibility != other.expirationDateVisibility) return false
        if (reservationDeadlineVisibility != other.reservationDeadlineVisibility) return false
        if (useByDateVisibility != other.useByDateVisibility) return false
        return true
    }

    /**
     * For a string hash h and visibilities a, b and c, the result is ((h*31 + a)*31 + b)*31 + c.
     * Models that are equal under equals therefore hash the same.
     */
    override fun hashCode(): Int {
        var result = expirationDate.hashCode()
        result = 31 * result + expirationDateVisibility
        result = 31 * result + reservationDeadlineVisibility
        result = 31 * result + useByDateVisibility
        return result
    }

    override fun toString(): String =
        "ExpirationDateUiModel(expirationDate=$expirationDate, " +
            "expirationDateVisibility=$expirationDateVisibility, " +
            "reservationDeadlineVisibility=$reservationDeadlineVisibility, " +
            "useByDateVisibility=$useByDateVisibility)"

    /**
     * Android rebuilds parcels through a static CREATOR field, and naming the companion CREATOR
     * supplies that field.
     */
    companion object CREATOR : Parcelable.Creator<ExpirationDateUiModel> {
        override fun createFromParcel(parcel: Parcel) = ExpirationDateUiModel(parcel)
        override fun newArray(size: Int): Array<ExpirationDateUiModel?> = arrayOfNulls(size)
    }
}
