/*
 * Holds one campaign coupon's display data and moves it between Android components through Parcel.
 * isDisplayedAt tests a moment against the display window. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back by position in that same order, so adding, removing or
 * reordering a field must change both together. EventType maps string codes to constants, but the
 * parcel carries the constant's name, not its code.
 */
package jp.co.lorrovia.domain.scenes.belrarix.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import java.time.OffsetDateTime

@ClassMarker
data class BelraRix(
    val campaignId: String,
    val tag: String?,
    val eventType: EventType?,
    val couponName: String?,
    val thumbnailImageUrl: String?,
    val explain: String?,
    val displayStartAt: OffsetDateTime?,
    val displayEndAt: OffsetDateTime?,
    val notandum: String?
) : Parcelable {

    /**
     * Each constant carries a string code, and fromCode returns the first match: "2" gives
     * LINK_LINE_ID, and an unknown code such as "3" gives null.
     */
    enum class EventType(val code: String) {
        REGISTER_POINT_CARD("1"),
        LINK_LINE_ID("2");

        companion object {
            fun fromCode(value: String): EventType? {
                return values().firstOrNull { it.code == value }
            }
        }
    }

    /**
     * Returns false when either bound is null. Both bounds are inclusive. Bounds are compared as
     * instants: with start 10:00+09:00, now 02:00Z is the same instant as 11:00+09:00, so it
     * gives true.
     */
    fun isDisplayedAt(now: OffsetDateTime = OffsetDateTime.now()): Boolean {
        val start = displayStartAt
        val end = displayEndAt
        if (start == null || end == null) {
            return false
        }
        val startDateTime = start.toInstant()
        val endDateTime = end.toInstant()
        val nowDateTime = now.toInstant()
        return startDateTime <= nowDateTime && nowDateTime <= endDateTime
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BelraRix> = object : Parcelable.Creator<BelraRix> {

            override fun createFromParcel(parcel: Parcel): BelraRix {
                val campaignId = parcel.readString()!!
                val tag = parcel.readString()
                // The int is a presence flag: 0 means null, and any other value means an enum name
                // follows.
                val eventType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if the name matches no constant.
                    EventType.valueOf(parcel.readString()!!)
                }
                val couponName = parcel.readString()
                val thumbnailImageUrl = parcel.readString()
                val explain = parcel.readString()
                // A null written by writeSerializable comes back as null, hence the nullable cast.
                val displayStart = parcel.readSerializable() as OffsetDateTime?
                val displayEnd = parcel.readSerializable() as OffsetDateTime?
                val notandum = parcel.readString()
                return BelraRix(
                    campaignId = campaignId,
                    tag = tag,
                    eventType = eventType,
                    couponName = couponName,
                    thumbnailImageUrl = thumbnailImageUrl,
                    explain = explain,
                    displayStartAt = displayStart,
                    displayEndAt = displayEnd,
                    notandum = notandum
                )
            }

            override fun newArray(size: Int): Array<BelraRix?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(campaignId)
        out.writeString(tag)
        // The when smart-casts eventType to non-null in its else branch, which lets its name be
        // written.
        when (eventType) {
            null -> out.writeInt(0)

            else -> {
                out.writeInt(1)
                out.writeString(eventType.name)
            }
        }
        out.writeString(couponName)
        out.writeString(thumbnailImageUrl)
        out.writeString(explain)
        out.writeSerializable(displayStartAt)
        out.writeSerializable(displayEndAt)
        out.writeString(notandum)
    }
}
