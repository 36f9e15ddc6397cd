/*
 * Holds a parsed campaign result: a count and a list of campaign entries. Each entry carries an
 * ID, type, name, two pairs of start and end dates, URLs, image references, two text fields and a
 * priority kept as raw text. Values arrive only through Gson deserialization, since every setter
 * is private. The numeric priority is recomputed from the raw string on each read. equals and
 * hashCode cover every serialized field, comparing the priority by its raw text, and the top-level
 * class also compares the count, which has no public accessor.
 */
package app.data.mileage

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MileageCampaignResultResponse : ResponseTextHolder() {
    @Expose
    @SerializedName("CNT")
    private var cnt = 0 // 件数

    /**
     * lateinit: the payload must supply LIST before equals, hashCode or toString run, since
     * reading it while unset throws.
     */
    @Expose
    @SerializedName("LIST")
    lateinit var list: List<MileageCampaignItem>
        private set

    class MileageCampaignItem {
        @Expose
        @SerializedName("CAMPAIGN_ID")
        lateinit var campaignId: String
            private set

        @Expose
        @SerializedName("CAMPAIGN_TYPE")
        var campaignType = 0 // キャンペーン種別
            private set

        @Expose
        @SerializedName("CAMPAIGN_NAME")
        lateinit var campaignName: String
            private set

        @Expose
        @SerializedName("CAMPAIGN_START_DATE")
        lateinit var campaignStartDate: String
            private set

        @Expose
        @SerializedName("CAMPAIGN_END_DATE")
        lateinit var campaignEndDate: String
            private set

        @Expose
        @SerializedName("START_DATE")
        lateinit var startDate: String
            private set

        @Expose
        @SerializedName("END_DATE")
        lateinit var endDate: String
            private set

        @Expose
        @SerializedName("CAMPAIGN_TOP_URL")
        lateinit var campaignTopUrl: String
            private set

        @Expose
        @SerializedName("MYPAGE_URL")
        lateinit var myPageUrl: String
            private set

        /**
         * Typed as String? so any JSON string is accepted as is; priorityNo converts it on every
         * read, e.g. "12" gives 12 while "abc" or a missing key gives null.
         */
        @Expose
        @SerializedName("PRIORITY_NO")
        private var rawPriorityNo: String? = null

        @Expose
        @SerializedName("THUMBNAIL_IMG_URL")
        lateinit var thumbnailImgUrl: String
            private set

        @Expose
        @SerializedName("APLI_MAIN_IMAGE")
        lateinit var apliMainImage: String
            private set

        @Expose
        @SerializedName("APLI_EX_TEXT_UP")
        lateinit var apliExTextUp: String
            private set

        @Expose
        @SerializedName("APLI_EX_TEXT_UNDER")
        lateinit var apliExTextUnder: String
            private set

        // 数値に変換できない場合は null
        val priorityNo: Long?
            get() = rawPriorityNo?.toLongOrNull()

        /**
         * rawPriorityNo is compared as text, so "01" and "1" make two items unequal even though
         * both yield priorityNo 1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MileageCampaignItem) return false

            if (campaignId != other.campaignId) return false
            if (campaignType != other.campaignType) return false
            if (campaignName != other.campaignName) return false
            if (campaignStartDate != other.campaignStartDate) return false
            if (campaignEndDate != other.campaignEndDate) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (campaignTopUrl != other.campaignTopUrl) return false
            if (myPageUrl != other.myPageUrl) return false
            if (rawPriorityNo != other.rawPriorityNo) return false
            if (thumbnailImgUrl != other.thumbnailImgUrl) return false
            if (apliMainImage != other.apliMainImage) return false
            if (apliExTextUp != other.apliExTextUp) return false
            if (apliExTextUnder != other.apliExTextUnder) return false

            return true
        }

        /**
         * Follows the field order of equals; campaignType enters as its Int value directly, and a
         * null rawPriorityNo adds 0. Every lateinit string must be set, or reading it here throws.
         */
        override fun hashCode(): Int {
            var result = campaignId.hashCode()
            result = 31 * result + campaignType
            result = 31 * result + campaignName.hashCode()
            result = 31 * result + campaignStartDate.hashCode()
            result = 31 * result + campaignEndDate.hashCode()
            result = 31 * result + startDate.hashCode()
            result = 31 * result + endDate.hashCode()
            result = 31 * result + campaignTopUrl.hashCode()
            result = 31 * result + myPageUrl.hashCode()
            result = 31 * result + (rawPriorityNo?.hashCode() ?: 0)
            result = 31 * result + thumbnailImgUrl.hashCode()
            result = 31 * result + apliMainImage.hashCode()
            result = 31 * result + apliExTextUp.hashCode()
            result = 31 * result + apliExTextUnder.hashCode()
            return result
        }

        override fun toString(): String = "MileageCampaignItem(campaignId=$campaignId, campaignType=$campaignType, campaignName=$campaignName, campaignStartDate=$campaignStartDate, campaignEndDate=$campaignEndDate, startDate=$startDate, endDate=$endDate, campaignTopUrl=$campaignTopUrl, myPageUrl=$myPageUrl, rawPriorityNo=$rawPriorityNo, thumbnailImgUrl=$thumbnailImgUrl, apliMainImage=$apliMainImage, apliExTextUp=$apliExTextUp, apliExTextUnder=$apliExTextUnder)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MileageCampaignResultResponse) return false

        if (cnt != other.cnt) return false
        // List comparison is element-wise through MileageCampaignItem.equals, in order.
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        // For an Int, hashCode() is the value itself, so e.g. cnt 3 with a list hash of L gives 93
        // + L.
        var result = cnt.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String = "MileageCampaignResultResponse(cnt=$cnt, list=$list)"
}
