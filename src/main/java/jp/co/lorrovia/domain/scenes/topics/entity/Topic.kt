/*
 * Topic is a parcelable value holding twelve nullable strings that describe one topic entry, plus
 * the dates and targeting fields that decide when it may be shown. equals, hashCode and toString
 * cover all twelve fields. displayCondition is derived from six of them and is left out of
 * equality and parceling. writeToParcel and TopicCreator move the fields by position, so the two
 * lists must keep the same order.
 */
package jp.co.lorrovia.domain.scenes.topics.entity

import android.os.Parcel
import android.os.Parcelable
import app.annotations2.ClassMarker
import jp.co.lorrovia.domain.scenes.home.entity.VisibilityRequirement

@ClassMarker
class Topic(

    val sectionName: String?,
    val sectionOrder: String?,
    val order: String?,
    val title: String?,
    val imageUrl: String?,
    val destinationUrl: String?,
    val startDate: String?,
    val endDate: String?,
    val apli: String?,
    val platform: String?,
    val appVersion: String?,
    val carrierNumber: String?

) : Parcelable {

    /**
     * Built on first access from the date and targeting fields, then reused. A Topic recreated
     * from a Parcel builds its own copy instead of carrying this one.
     */
    val displayCondition by lazy {
        VisibilityRequirement(startDate, endDate, apli, platform, appVersion, carrierNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are compared by value, and two nulls count as equal. Two topics that differ only in
     * sectionOrder are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false
        if (sectionName != other.sectionName) return false
        if (sectionOrder != other.sectionOrder) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (imageUrl != other.imageUrl) return false
        if (destinationUrl != other.destinationUrl) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (apli != other.apli) return false
        if (platform != other.platform) return false
        if (appVersion != other.appVersion) return false
        if (carrierNumber != other.carrierNumber) return false
        return true
    }

    /**
     * Each field is folded in with the usual 31 multiplier, and a null field adds 0. This keeps
     * the hash consistent with equals, which also treats nulls as equal.
     */
    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (sectionOrder?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (destinationUrl?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (apli?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (carrierNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Topic(sectionName=$sectionName, sectionOrder=$sectionOrder, order=$order, title=$title, imageUrl=$imageUrl, destinationUrl=$destinationUrl, startDate=$startDate, endDate=$endDate, apli=$apli, platform=$platform, appVersion=$appVersion, carrierNumber=$carrierNumber)"

    /**
     * Parcel.writeString accepts null and readString returns it, so null fields survive the round
     * trip. The write order here is the only field layout createFromParcel relies on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.sectionName)
        out.writeString(this.sectionOrder)
        out.writeString(this.order)
        out.writeString(this.title)
        out.writeString(this.imageUrl)
        out.writeString(this.destinationUrl)
        out.writeString(this.startDate)
        out.writeString(this.endDate)
        out.writeString(this.apli)
        out.writeString(this.platform)
        out.writeString(this.appVersion)
        out.writeString(this.carrierNumber)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = TopicCreator()
    }

    class TopicCreator : Parcelable.Creator<Topic> {

        /**
         * The twelve reads follow writeToParcel's order. Reordering either side shifts the values
         * into the wrong fields without raising an error.
         */
        override fun createFromParcel(parcel: Parcel) = Topic(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }

    }

}
