/*
 * Maps one row of the midetia_campaigns table onto the Campaign interface. Timestamp columns are
 * stored as raw strings and parsed once, when the object is built, into ignored properties. The
 * Campaign members then read those parsed values, often from a differently named column. For
 * example, endTime reads the display end time and remainingCount reads display_priority. Status
 * and card queries pass straight to Campaign extension helpers.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import campaign.model.Campaign
import campaign.model.fromSmartphoneLotteryFlg
import campaign.model.getCardPage
import campaign.model.getStampRemainder
import campaign.model.isAvailableAt
import campaign.model.isReceiptEnded
import campaign.model.isStampPeriod
import campaign.model.isWithinWeek
import jp.co.lorrovia.utils.DateTimeUtils
import java.time.OffsetDateTime

/**
 * The unique index on kikaku_no means a second row with the same kikakuNo violates the index. What
 * happens then depends on the conflict strategy of the insert that writes it.
 */
@Entity(
        tableName = "midetia_campaigns",
        indices = [Index(value = ["kikaku_no"], unique = true)]
)
data class MideTiaCampaignEntity (
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        @JvmField val entityId: Int?,

        @ColumnInfo(name = "kikaku_no")
        override val kikakuNo: String,

        @ColumnInfo(name = "kikaku_name")
        override val kikakuName: String?,

        @ColumnInfo(name = "campaign_start_time")
        @JvmField val campaignStartTimeRaw: String?,

        @ColumnInfo(name = "campaign_end_time")
        @JvmField val campaignEndTimeRaw: String?,

        @ColumnInfo(name="exchange_end_time")
        @JvmField val exchangeEndTimeRaw: String?,

        @ColumnInfo(name = "gift_point")
        @JvmField val giftPointRaw: Int?,

        @ColumnInfo(name = "gift_name")
        override val giftName: String?,

        @ColumnInfo(name = "sheet_image")
        override val sheetImage: String?,

        @ColumnInfo(name = "stamp_image")
        override val stampImage: String?,

        @ColumnInfo(name = "detail_page_url")
        override val detailPageUrl: String?,

        @ColumnInfo(name = "stamp_copyright")
        override val stampCopyright: String?,

        @ColumnInfo(name = "thumbnail_image")
        override val thumbnailImage: String?,

        @ColumnInfo(name = "stamp_count")
        override val stampCount: Int?,

        @ColumnInfo(name = "display_priority")
        @JvmField val displayPriority: Long?,

        @ColumnInfo(name = "apli_main_image")
        override val apliMainImage: String?,

        @ColumnInfo(name = "apli_ex_text_up")
        override val apliExTextUp: String?,

        @ColumnInfo(name = "apli_ex_text_under")
        override val apliExTextUnder: String?,

        @ColumnInfo(name = "campaign_disp_end_time")
        @JvmField val campaignDisplayEndTimeRaw: String?,

        @ColumnInfo(name = "smartphone_lottery_flg")
        override val smartphoneLotteryFlg: Int?,

        @ColumnInfo(name = "mypage_url")
        @JvmField val myPageUrl: String?,

        @ColumnInfo(name = "created_at")
        @JvmField val createdAt: OffsetDateTime,

        @ColumnInfo(name = "updated_at")
        @JvmField val updatedAt: OffsetDateTime
) : Campaign
{
    // Raw times are stored as "yyyyMMddHHmmss" strings
    @Ignore
    val campaignStartTime = DateTimeUtils.parseDateTime(campaignStartTimeRaw, "yyyyMMddHHmmss", true)

    // Parsed in the initializer, so each of these parsed times is computed once per instance, not
    // on every read.
    @Ignore
    val campaignEndTime = DateTimeUtils.parseDateTime(campaignEndTimeRaw, "yyyyMMddHHmmss", true)

    @Ignore
    val exchangeEndTime = DateTimeUtils.parseDateTime(exchangeEndTimeRaw, "yyyyMMddHHmmss", true)

    // A null gift_point column reads as 0, so callers of giftPoint never see null; a row with NULL
    // gives 0 and a row with 150 gives 150.
    @Ignore
    override val giftPoint: Int = giftPointRaw ?: 0

    @Ignore
    val campaignDisplayEndTime = DateTimeUtils.parseDateTime(campaignDisplayEndTimeRaw, "yyyyMMddHHmmss", true)

    // startTime and endTime come from different columns: endTime uses the display end time, while
    // campaign_end_time is exposed only through prizeDate.
    override val startTime get() = campaignStartTime
    override val endTime get() = campaignDisplayEndTime

    // Campaign's remainingCount is backed by the display_priority column, not by any stamp or
    // count column.
    override val remainingCount: Long? get() {
        return displayPriority
    }

    override val prizeDate: OffsetDateTime? get() {
        return campaignEndTime
    }

    // sheetText returns the mypage_url column unchanged.
    override val sheetText: String? get() {
        return myPageUrl
    }

    // Formats receiptEnd, which is exchange_end_time, with a pattern that leaves month, day and
    // hour unpadded but pads minutes, and shows the weekday in parentheses.
    override val kikakuDescription: String?
        get() = DateTimeUtils.formatDateTime("yyyy/M/d(E) H:mm", receiptEnd)

    override val receiptEnd: OffsetDateTime?
        get() {
            return exchangeEndTime
        }

    // Uses the same pattern as kikakuDescription, applied to the campaign start time.
    override val detailTitle: String? get() {
        return DateTimeUtils.formatDateTime("yyyy/M/d(E) H:mm", startTime)
    }

    // Formats prizeDate, which is campaign_end_time, with the same pattern.
    override val noticeText: String? get() {
        return DateTimeUtils.formatDateTime("yyyy/M/d(E) H:mm", prizeDate)
    }

    // The type, card and period members come from the Campaign helpers in CampaignHelpersKt.
    override val campaignType get() = fromSmartphoneLotteryFlg()
    override val currentCardPage get() = getCardPage()
    override val currentCardStampCount get() = getStampRemainder()
    // The four time checks take the caller's now instead of reading a clock, so repeated calls
    // with one instant give the same answer.
    override fun isExpiredAt(now: OffsetDateTime) = isReceiptEnded(now)
    override fun isOpenAt(now: OffsetDateTime) = isAvailableAt(now)
    override fun isNewAt(now: OffsetDateTime) = isWithinWeek(now)
    override fun isLotteryOpenAt(now: OffsetDateTime) = isStampPeriod(now)

    // Replaces the data-class default: the label reads "MideTiaEntity(" and displayPriority is
    // printed as "priority". Only raw constructor values appear; parsed times and giftPoint are
    // not listed.
    override fun toString(): String {
        var result = "MideTiaEntity(id="
        result += "$entityId, "
        result += "kikakuNo=$kikakuNo, "
        result += "kikakuName=$kikakuName, "
        result += "campaignStartTimeRaw=$campaignStartTimeRaw, "
        result += "campaignEndTimeRaw=$campaignEndTimeRaw, "
        result += "exchangeEndTimeRaw=$exchangeEndTimeRaw, "
        result += "giftPointRaw=$giftPointRaw, "
        result += "giftName=$giftName, "
        result += "sheetImage=$sheetImage, "
        result += "stampImage=$stampImage, "
        result += "detailPageUrl=$detailPageUrl, "
        result += "stampCopyright=$stampCopyright, "
        result += "thumbnailImage=$thumbnailImage, "
        result += "stampCount=$stampCount, "
        result += "priority=$displayPriority, "
        result += "apliMainImage=$apliMainImage, "
        result += "apliExTextUp=$apliExTextUp, "
        result += "apliExTextUnder=$apliExTextUnder, "
        result += "campaignDisplayEndTimeRaw=$campaignDisplayEndTimeRaw, "
        result += "smartphoneLotteryFlg=$smartphoneLotteryFlg, "
        result += "myPageUrl=$myPageUrl, "
        result += "createdAt=$createdAt, "
        result += "updatedAt=$updatedAt"
        result += ")"
        return result
    }
}
