/*
 * Defines the serializable campaign model: optional texts, images and counts, periods as
 * OffsetDateTime, and time checks. Each check takes the instant to test, so the caller picks the
 * clock.
 */
package campaign.model

import java.io.Serializable
import java.time.OffsetDateTime

interface Campaign : Serializable {
    val campaignType: CampaignType
    val apliExTextUnder: String?
    val apliExTextUp: String?
    val apliMainImage: String?
    val detailPageUrl: String?
    val detailTitle: String?
    val endTime: OffsetDateTime?
    val giftName: String?
    val giftPoint: Int
    val kikakuDescription: String?
    val kikakuName: String?
    val kikakuNo: String?
    val prizeDate: OffsetDateTime?
    val receiptEnd: OffsetDateTime?
    val remainingCount: Long?
    val sheetImage: String?
    val smartphoneLotteryFlg: Int?
    val startTime: OffsetDateTime?
    val stampCount: Int?
    val stampCopyright: String?
    val stampImage: String?
    val currentCardPage: Int?
    val thumbnailImage: String?
    val currentCardStampCount: Int
    val noticeText: String?
    val sheetText: String?

    fun isExpiredAt(now: OffsetDateTime): Boolean

    /**
     * Each type carries the smartphoneLotteryFlg value that maps to it: 0 for receipt stamp, 1 for
     * lottery and null for undefined.
     */
    enum class CampaignType(
        val smartphoneLotteryFlg: Int?
    ) {
        RECEIPT_STAMP(0),
        LOTTERY(1),
        UNDEFINED(null);

        /**
         * The empty companion lets extension functions be declared on CampaignType itself.
         */
        companion object
    }

    fun isOpenAt(now: OffsetDateTime): Boolean

    fun isNewAt(now: OffsetDateTime): Boolean

    fun isLotteryOpenAt(now: OffsetDateTime): Boolean

}
