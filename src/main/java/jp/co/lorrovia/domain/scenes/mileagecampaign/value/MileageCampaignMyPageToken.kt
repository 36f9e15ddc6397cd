package jp.co.lorrovia.domain.scenes.mileagecampaign.value

import android.os.Parcel
import android.os.Parcelable
import app.annotations.BinaryClassMarker
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex

@BinaryClassMarker
data class MileageCampaignMyPageToken(
    val url: String,

    val torteBex: TorteBex,

    val originalPostData: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel: url, then TorteBex's fields written inline with no
     * class name, then originalPostData.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        torteBex.writeToParcel(out, flags)
        out.writeString(originalPostData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MileageCampaignMyPageToken> = MyPageTokenCreator()
    }

    class MyPageTokenCreator : Parcelable.Creator<MileageCampaignMyPageToken> {
        /**
         * TorteBex.CREATOR reads exactly what torteBex.writeToParcel wrote, so it must run between
         * the two string reads.
         */
        override fun createFromParcel(parcel: Parcel) = MileageCampaignMyPageToken(
            parcel.readString()!!,
            TorteBex.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MileageCampaignMyPageToken>(size)
    }
}
