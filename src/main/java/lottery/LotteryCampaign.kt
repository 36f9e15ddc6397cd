package lottery

import campaign.model.Campaign
import java.time.OffsetDateTime

/**
 * Every member forwards to mideTiaItem except isLotteryPeriod, which applies its own lottery
 * rules to the forwarded values.
 */
data class LotteryCampaign(
    // Composition
    val mideTiaItem: Campaign,
) : Campaign {
    override fun getKikakuNo(): String? = mideTiaItem.kikakuNo
    override fun getGiftName(): String? = mideTiaItem.giftName
    override fun getGiftPoint(): Int = mideTiaItem.giftPoint
    override fun getRequiredStampCount(): Int = mideTiaItem.getRequiredStampCount()
    override fun getApliMainImage(): String? = mideTiaItem.apliMainImage
    override fun getSheetImage(): String? = mideTiaItem.sheetImage
    override fun getKikakuName(): String? = mideTiaItem.kikakuName
    override fun getApliExTextUp(): String? = mideTiaItem.apliExTextUp
    override fun getApliExTextUnder(): String? = mideTiaItem.apliExTextUnder
    override fun getThumbnailImage(): String? = mideTiaItem.thumbnailImage
    override fun getSmartphoneLotteryFlg(): Int? = mideTiaItem.smartphoneLotteryFlg
    override fun getStampImage(): String? = mideTiaItem.stampImage
    override fun getStampCopyright(): String? = mideTiaItem.stampCopyright
    /**
     * The lottery period is the closed range from start to end, so both bounds count as inside.
     * With start 10:00 and end 12:00, a now of exactly 12:00 is true and 12:00:01 is false.
     */
    override fun isLotteryPeriod(now: OffsetDateTime): Boolean {
        // A missing start or end always means not in the lottery period.
        val startAt = getLotteryStartAt() ?: return false
        val endAt = getLotteryEndAt() ?: return false
        // Campaigns whose flag differs from the LOTTERY type's flag are never in the lottery
        // period, even inside the dates.
        if (smartphoneLotteryFlg != Campaign.CampaignType.LOTTERY.smartphoneLotteryFlg) return false
        return !now.isBefore(startAt) && !now.isAfter(endAt)
    }
    override fun getDetailPageUrl(): String? = mideTiaItem.detailPageUrl
    override fun getStartAt(): OffsetDateTime? = mideTiaItem.getStartAt()
    override fun getStampCount(): Int? = mideTiaItem.getStampCount()
    override fun getDescription(): String? = mideTiaItem.getDescription()
    override fun getBannerImage(): String? = mideTiaItem.getBannerImage()
    override fun getCampaignUrl(): String? = mideTiaItem.getCampaignUrl()
    override fun getId(): Long? = mideTiaItem.getId()
    override fun getLotteryStartAt(): OffsetDateTime? = mideTiaItem.getLotteryStartAt()
    override fun getLotteryEndAt(): OffsetDateTime? = mideTiaItem.getLotteryEndAt()
    override fun getMaxStampCount(): Int? = mideTiaItem.getMaxStampCount()
    override fun getEndAt(): OffsetDateTime? = mideTiaItem.getEndAt()
    override fun getCampaignType(): Campaign.CampaignType = mideTiaItem.getCampaignType()
    override fun isBeforePeriod(now: OffsetDateTime): Boolean = mideTiaItem.isBeforePeriod(now)
    override fun isInPeriod(now: OffsetDateTime): Boolean = mideTiaItem.isInPeriod(now)
    override fun isAfterPeriod(now: OffsetDateTime): Boolean = mideTiaItem.isAfterPeriod(now)
    override fun getNote(): String? = mideTiaItem.getNote()
}
