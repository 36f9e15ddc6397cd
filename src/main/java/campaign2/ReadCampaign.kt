/*
 * Builds a record of an already-read campaign from any CampaignItem variant, keeping its id, a
 * numeric type and its start and end dates. The companion's of picks the source fields for each
 * variant, and fromCampaign and from only forward to it, so all three give the same result. The
 * type is stored as a nullable Int, not as the nested CampaignType enum, so readers compare
 * against the codes the enum lists.
 */
package campaign2

import java.time.OffsetDateTime
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.LotteryItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.MileageItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.MideTiaItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.RegularItem
import jp.co.lorrovia.domain.scenes.campaign.CampaignItem.BelveTixItem
import jp.co.lorrovia.utils.DateTimeUtils

/**
 * 既読済みのキャンペーン
 */
data class ReadCampaign(
    val campaignId: String,
    val campaignType: Int?,
    val startDate: OffsetDateTime?,
    val endDate: OffsetDateTime?,
) {
    /**
     * キャンペーン種別
     */
    enum class CampaignType(code: Int) {
        /**
         * 通常タイプ
         */
        Regular(1),

        /**
         * レシートスタンプ
         */
        MideTia(2),

        /**
         * 懸賞
         */
        Lottery(3),

        /**
         * スタンプラリー
         */
        BelveTix(4),

        /**
         * マイレージ
         */
        Mileage(5),

        /**
         * ボーナスポイント
         */
        BonusPoint(6),
    }

    /**
     * The numeric codes written below follow CampaignType: Regular 1, MideTia 2, Lottery 3,
     * BelveTix 4, Mileage 5. BonusPoint 6 is never produced here.
     */
    companion object {
        /**
         * The when is used as an expression with no else branch, so it has to cover every
         * CampaignItem subtype; adding a subtype means adding a branch here. Only the MideTia and
         * Lottery branches can yield null: when kikakuNo is null, the ?: return null leaves of at
         * once and builds no record. Those two take their end date from prizeDate, while Mileage
         * and Regular use their entry period. BelveTix alone stores its period as text, so both
         * ends are parsed with the yyyyMMddHHmmss pattern and with caching turned off.
         */
        fun of(campaignItem: CampaignItem): ReadCampaign? { return when (campaignItem) {
            is MideTiaItem ->
                ReadCampaign(
                    campaignId = campaignItem.item.kikakuNo ?: return null,
                    campaignType = 2,
                    startDate = campaignItem.item.startTime,
                    endDate = campaignItem.item.prizeDate,
                )
            is LotteryItem ->
                ReadCampaign(
                    campaignId = campaignItem.item.kikakuNo ?: return null,
                    campaignType = 3,
                    startDate = campaignItem.item.startTime,
                    endDate = campaignItem.item.prizeDate,
                )
            is BelveTixItem ->
                ReadCampaign(
                    campaignId = campaignItem.item.getCampaignId(),
                    campaignType = 4,
                    startDate = DateTimeUtils.parseDateTime(
                        text = campaignItem.item.getStampPeriodStart(),
                        format = "yyyyMMddHHmmss",
                        disableCache = true,
                    ),
                    endDate = DateTimeUtils.parseDateTime(
                        text = campaignItem.item.getStampPeriodEnd(),
                        format = "yyyyMMddHHmmss",
                        disableCache = true,
                    ),
                )
            is MileageItem ->
                ReadCampaign(
                    campaignId = campaignItem.item.campaignId,
                    campaignType = 5,
                    startDate = campaignItem.item.entryStartDate,
                    endDate = campaignItem.item.entryEndDate,
                )
            is RegularItem ->
                ReadCampaign(
                    campaignId = campaignItem.item.campaignId,
                    campaignType = 1,
                    startDate = campaignItem.item.entryStartDate,
                    endDate = campaignItem.item.entryEndDate,
                )
        } }

        /** The same as of; the campaign screens call it by these names. */
        fun fromCampaign(campaignItem: CampaignItem): ReadCampaign? = of(campaignItem)

        /**
         * Another alias of of; given the same item it returns an equal ReadCampaign, or null in
         * the same cases.
         */
        fun from(campaignItem: CampaignItem): ReadCampaign? = of(campaignItem)
    }
}
