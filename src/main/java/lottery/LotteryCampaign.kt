/*
 * Lets a Campaign pass through unchanged while adding a stricter open check for lottery campaigns.
 * Each property getter reads the wrapped object on every access and keeps no copy of its own.
 * isLotteryOpenAt combines the forwarded start time, end time and smartphoneLotteryFlg, while
 * isOpenAt, isExpiredAt and isNewAt are answered by the wrapped object alone. Because this is a
 * data class, equality and hashCode depend only on mideTiaItem.
 */
package lottery

import campaign.model.Campaign
import java.time.OffsetDateTime

/**
 * Every member forwards to mideTiaItem except isLotteryOpenAt, which applies its own lottery
 * rules to the forwarded values.
 */
data class LotteryCampaign(
    // Composition
    val mideTiaItem: Campaign,
) : Campaign {
    override val kikakuNo: String? get() = mideTiaItem.kikakuNo
    override val giftName: String? get() = mideTiaItem.giftName
    override val giftPoint: Int get() = mideTiaItem.giftPoint
    override val currentCardStampCount: Int get() = mideTiaItem.currentCardStampCount
    override val apliMainImage: String? get() = mideTiaItem.apliMainImage
    override val sheetImage: String? get() = mideTiaItem.sheetImage
    override val kikakuName: String? get() = mideTiaItem.kikakuName
    override val apliExTextUp: String? get() = mideTiaItem.apliExTextUp
    override val apliExTextUnder: String? get() = mideTiaItem.apliExTextUnder
    override val thumbnailImage: String? get() = mideTiaItem.thumbnailImage
    override val smartphoneLotteryFlg: Int? get() = mideTiaItem.smartphoneLotteryFlg
    override val stampImage: String? get() = mideTiaItem.stampImage
    override val stampCopyright: String? get() = mideTiaItem.stampCopyright
    override fun isLotteryOpenAt(now: OffsetDateTime): Boolean {
        // If the start or end time is missing, the campaign is never treated as an open lottery.
        val startAt = startTime ?: return false
        val endAt = endTime ?: return false
        // Only campaigns whose flag equals the value defined for CampaignType.LOTTERY can pass.
        if (smartphoneLotteryFlg != Campaign.CampaignType.LOTTERY.smartphoneLotteryFlg) return false
        // Both ends are inclusive: with a start of 10:00 and an end of 12:00, a now of 12:00 gives
        // true and 12:00:01 gives false.
        return !now.isBefore(startAt) && !now.isAfter(endAt)
    }
    override val detailPageUrl: String? get() = mideTiaItem.detailPageUrl
    override val startTime: OffsetDateTime? get() = mideTiaItem.startTime
    override val stampCount: Int? get() = mideTiaItem.stampCount
    override val kikakuDescription: String? get() = mideTiaItem.kikakuDescription
    override val detailTitle: String? get() = mideTiaItem.detailTitle
    override val sheetText: String? get() = mideTiaItem.sheetText
    override val remainingCount: Long? get() = mideTiaItem.remainingCount
    override val prizeDate: OffsetDateTime? get() = mideTiaItem.prizeDate
    override val receiptEnd: OffsetDateTime? get() = mideTiaItem.receiptEnd
    override val currentCardPage: Int? get() = mideTiaItem.currentCardPage
    override val endTime: OffsetDateTime? get() = mideTiaItem.endTime
    override val campaignType: Campaign.CampaignType get() = mideTiaItem.campaignType
    override fun isExpiredAt(now: OffsetDateTime): Boolean = mideTiaItem.isExpiredAt(now)
    /**
     * The wrapped campaign decides this on its own, apart from the lottery rules in
     * isLotteryOpenAt.
     */
    override fun isOpenAt(now: OffsetDateTime): Boolean = mideTiaItem.isOpenAt(now)
    override fun isNewAt(now: OffsetDateTime): Boolean = mideTiaItem.isNewAt(now)
    override val noticeText: String? get() = mideTiaItem.noticeText
}
