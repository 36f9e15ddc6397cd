package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponStatus
import app.coupon.state.CouponTerm
import jp.co.lorrovia.extensions.parseDate
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime
import java.util.Date

/**
 * スペシャルポイント データ定義。
 *
 * @property id ID
 * @property campaignId キャンペーン ID
 * @property entryPossibleCount エントリー可能回数
 * @property campaignName キャンペーン名
 * @property listSentence 一覧文言
 * @property thumbnailUrl サムネイル URL
 * @property campaignStartDate 開始日時
 * @property campaignEndDate 終了日時
 * @property getPointType 獲得ポイント種別
 * @property getPoint 獲得ポイント
 * @property detailHeadline 詳細見出し
 * @property detailExplain 詳細説明
 * @property detailNotice 詳細注意事項
 * @property createdAt 作成日時
 * @property updatedAt 更新日時
 */
@Entity(tableName = "special_points",
        indices = arrayOf(Index(value = arrayOf("campaign_id"), unique = true)))
/**
 * campaign_id has a unique index, so inserting a second row with the same campaignId fails. A null
 * id lets SQLite assign the key.
 */
data class BonusPointItemEntity(
    /** ID。 */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    /** キャンペーン ID。 */
    @ColumnInfo(name = "campaign_id")
    override val campaignId: String,
    /** エントリー可能回数。 */
    @ColumnInfo(name = "entry_possible_count") val entryPossibleCount: Int?,
    /** キャンペーン名。 */
    @ColumnInfo(name = "campaign_name") val campaignName: String?,
    /** 一覧文言。 */
    @ColumnInfo(name = "list_sentence") val listSentence: String?,
    /** サムネイル URL。 */
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String?,
    /** 開始日時。 */
    @ColumnInfo(name = "campaign_start_date") val campaignStartDate: String?,
    /** 終了日時。 */
    @ColumnInfo(name = "campaign_end_date") val campaignEndDate: String?,
    /** 獲得ポイント種別。 */
    @ColumnInfo(name = "get_point_type") val getPointType: String?,
    /** 獲得ポイント。 */
    @ColumnInfo(name = "get_point") val getPoint: Int?,
    /** 詳細見出し。 */
    @ColumnInfo(name = "detail_headline") val detailHeadline: String?,
    /** 詳細説明。 */
    @ColumnInfo(name = "detail_explain") val detailExplain: String?,
    /** 詳細注意事項。 */
    @ColumnInfo(name = "detail_notice") val detailNotice: String?,
    /** 作成日時。 */
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime,
    /** 更新日時。 */
    @ColumnInfo(name = "updated_at") val updatedAt: OffsetDateTime
) : CouponEligibility {

    // The comparison is strict, so a time equal to getStartDate is not passed. An end date that
    // cannot be parsed gives false.
    override fun isStartDatePassed(now: Date) = getStartDate()?.let { now.time > it.time } ?: false

    override fun getStartDateString(): String? {
        return campaignStartDate
    }

    override fun isAfter(now: Date): Boolean {
        // A null or unparsable start date gives false.
        val time = campaignStartDate.toDate()?.time ?: return false

        // True only from the start instant through SHORT_PERIOD_MILLIS after it, with both ends
        // inclusive. Before the start, the difference is negative and falls outside the range.
        return now.time - time in 0L..CouponEligibility.SHORT_PERIOD_MILLIS
    }

    // Counts only got statuses for this campaign. The result is true while that count is below
    // entryPossibleCount, and always true when entryPossibleCount is null.
    override fun isAllGot(groupStates: List<CouponStatus>) = groupStates
        .filter { (it.campaignId == campaignId) && it.isGot }
        .size.let { count -> getStockCount()?.let { count < it } ?: true }

    // The comparison is inclusive, so exactly at the start instant counts as started.
    override fun isStartedAt(now: Date) = campaignStartDate.toDate()?.let { now.time >= it.time } ?: false

    override fun getUsageLimit() = getPoint

    override fun getBarcodeNumber() = thumbnailUrl

    override fun getUpdatedAt(): Date? {
        return campaignEndDate?.parseDate()
    }

    override fun getStockCount() = entryPossibleCount

    // True when the end date lies between now and MEDIUM_PERIOD_MILLIS ahead, inclusive. A past
    // end date gives a negative difference and so false.
    override fun isStarted(now: Date) = campaignEndDate.toDate()?.let { date ->
        (date.time - now.time).let {
            0L <= it && it <= CouponEligibility.MEDIUM_PERIOD_MILLIS
        }
    } ?: false

    override fun allUsed(bonusPointStates: List<CouponTerm>) = bonusPointStates
        .filter { (it.campaignId == campaignId) && it.isUsed }
        .isNotEmpty()

    override fun getExpiryDate(): Date? {
        return campaignStartDate?.parseDate()
    }

    // The value is the end date shifted forward by LONG_PERIOD_MILLIS; campaignStartDate is not
    // used. A null or unparsable end date gives null.
    override fun getStartDate(): Date? {
        return campaignEndDate.toDate()?.let {
            Date(it.time + CouponEligibility.LONG_PERIOD_MILLIS)
        }
    }

    override fun getTitle(): String? {
        return detailHeadline
    }

    override fun getDescription(): String? {
        return listSentence
    }

    override fun getCouponType(): String? {
        return detailExplain
    }

    override fun getCode(): String? {
        return campaignEndDate
    }

    override fun getMemberNo(): String? {
        return detailNotice
    }

    // The comparison is strict, so exactly at the end instant the item is not yet expired.
    override fun isExpiredAt(now: Date) = campaignEndDate.toDate()?.let { now.time > it.time } ?: false

    override fun isAnyAvailable(bonusPointStates: List<CouponTerm>) = bonusPointStates
        .filter { (it.campaignId == campaignId) && (it.getValidUntil() != null) }
        .isNotEmpty()

    // hasGotCoupon does not depend on the term being tested. With no got status for this campaign,
    // the result is always null.
    override fun selectFlyer(
        bonusPointStates: List<CouponTerm>,
        groupStates: List<CouponStatus>
    ) = bonusPointStates
        .firstOrNull {
            (it.campaignId == campaignId) && it.isUsed && (it.getValidUntil() != null) &&
            hasGotCoupon(groupStates)
        }

    override fun hasGotCoupon(groupStates: List<CouponStatus>) = groupStates
        .filter { (it.campaignId == campaignId) && it.isGot }
        .isNotEmpty()
}

/**
 * yyyyMMddHHmmss 形式の日時文字列を Date に変換する。
 */
private fun String?.toDate(): Date? {
    // Expects 14 digits in yyyyMMddHHmmss form. A null parse result gives a null Date. Only the
    // instant is kept, and the offset is dropped.
    return DateHolder.DateTimeUtils.parseDateTime(
        this,
        "yyyyMMddHHmmss",
        true
    )?.let { Date.from(it.toInstant()) }
}
