package jp.co.lorrovia.domain.scenes.midetia.entity

import campaign.model.Campaign
import campaign.model.fromSmartphoneLotteryFlg
import campaign.model.getCardPage
import campaign.model.getStampRemainder
import campaign.model.isAvailableAt
import campaign.model.isReceiptEnded
import campaign.model.isStampPeriod
import campaign.model.isWithinWeek
import java.time.OffsetDateTime

/**
 * A receipt stamp (or lottery) campaign as the server lists it. The server sends the campaign
 * period, the receipt exchange end and the display end; the Campaign members are read from them.
 */
interface MideTiaItem : Campaign {
    val campaignStartDateTime: OffsetDateTime?
    val campaignEndDateTime: OffsetDateTime?
    val exchangeEndDateTime: OffsetDateTime?
    val campaignDisplayEndDateTime: OffsetDateTime?
    val campaignStartDateText: String?
    val campaignEndDateText: String?
    val exchangeEndDateText: String?
    /** Per-member text (the my-page address) when the member list sends one. */
    val extraText: String?
    /** Per-member stamp count when the member list sends one. */
    val extraNumber: Int?

    // Same reading as the stored campaign (MideTiaCampaignEntity), so a campaign reads alike
    // before and after it is saved.
    override val campaignType: Campaign.CampaignType
        get() = fromSmartphoneLotteryFlg()
    override val startTime: OffsetDateTime?
        get() = campaignStartDateTime
    /** The end callers see is the display end; the campaign end is the prize date. */
    override val endTime: OffsetDateTime?
        get() = campaignDisplayEndDateTime
    override val prizeDate: OffsetDateTime?
        get() = campaignEndDateTime
    override val receiptEnd: OffsetDateTime?
        get() = exchangeEndDateTime
    override val detailTitle: String?
        get() = campaignStartDateText
    override val noticeText: String?
        get() = campaignEndDateText
    override val kikakuDescription: String?
        get() = exchangeEndDateText
    override val sheetText: String?
        get() = extraText
    override val stampCount: Int?
        get() = extraNumber
    override val currentCardPage: Int?
        get() = getCardPage()
    override val currentCardStampCount: Int
        get() = getStampRemainder()

    override fun isExpiredAt(now: OffsetDateTime): Boolean = isReceiptEnded(now)
    override fun isOpenAt(now: OffsetDateTime): Boolean = isAvailableAt(now)
    override fun isNewAt(now: OffsetDateTime): Boolean = isWithinWeek(now)
    override fun isLotteryOpenAt(now: OffsetDateTime): Boolean = isStampPeriod(now)
}
