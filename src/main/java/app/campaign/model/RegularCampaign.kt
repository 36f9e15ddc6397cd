package app.campaign.model

import java.io.Serializable
import java.time.OffsetDateTime
import jp.co.lorrovia.utils.DateHolder

/**
 * 定常キャンペーン情報
 *
 * @param id ID
 * @param campaignId キャンペーンID
 * @param campaignType キャンペーン種別
 * @param name キャンペーン名
 * @param thumbnailUrl サムネイル画像URL
 * @param entryStartDate エントリー開始日時
 * @param entryEndDate エントリー終了日時
 * @param sortPriority 並び順
 * @param campaignImageUrl キャンペーン画像URL
 * @param description キャンペーン詳細説明
 * @param notice 注意事項
 * @param detailsUrl 詳細URL
 * @param myPageUrl マイページURL
 */
data class RegularCampaign(
    val id: Int?,
    val campaignId: String,
    val campaignType: Int?,
    val name: String,
    val thumbnailUrl: String?,
    val entryStartDate: OffsetDateTime?,
    val entryEndDate: OffsetDateTime?,
    val sortPriority: Long?,
    val campaignImageUrl: String?,
    val description: String,
    val notice: String,
    val detailsUrl: String?,
    val myPageUrl: String?
) : Serializable {


    companion object {
        /** エントリー期間が終了しているかどうかを判定（終了日時が無い場合は false） */
        @JvmStatic
        fun isEntryEnded(campaign: RegularCampaign): Boolean {
            // isAfter and isInRange below compare against the system clock. isAfter compares
            // instants, so differing offsets do not change its result.
            val currentDate = OffsetDateTime.now()
            val endDate = campaign.entryEndDate ?: return false

            // isAfter is strict, so at exactly the end instant the entry is not yet ended.
            return currentDate.isAfter(endDate)
        }

        /**
         * エントリー開始日時から1週間の範囲にいるかどうかを判定
         */
        @JvmStatic
        fun isEntryWithinWeek(campaign: RegularCampaign): Boolean {
            val currentDate = OffsetDateTime.now()
            val startDate = campaign.entryStartDate ?: return false
            // For example, a start of day 1 at 10:00 gives a window end of day 8 at 10:00, with
            // the offset kept.
            val weekDate = startDate.plusDays(7)

            return DateHolder.DateTimeUtils.isInRange(currentDate, startDate, weekDate)
        }
    }
}
