/*
 * Stores one campaign row of the special_points table and exposes it through the CouponEligibility
 * interface, so the coupon state code can ask time and status questions about it. Most time checks
 * parse the stored campaign start and end strings with the private toDate helper at the bottom and
 * compare epoch milliseconds with the Date passed in. A null or unparseable date makes those
 * checks return false. Status checks filter the passed CouponStatus or CouponTerm lists by this
 * row's campaignId, so they only see entries of the same campaign.
 */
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
 * campaign_id carries a unique index, so a plain insert of a second row with an existing campaign
 * id is rejected by the database; id stays null until the row is inserted and a value is generated
 * for it.
 */
data class BonusPointItemEntity(
    /** ID。 */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int?,
    /** キャンペーン ID。 */
    @ColumnInfo(name = "campaign_id")
    override val campaignId: String,
    /** エントリー可能回数。 */
    @ColumnInfo(name = "entry_possible_count") @JvmField val entryPossibleCount: Int?,
    /** キャンペーン名。 */
    @ColumnInfo(name = "campaign_name") @JvmField val campaignName: String?,
    /** 一覧文言。 */
    @ColumnInfo(name = "list_sentence") @JvmField val listSentence: String?,
    /** サムネイル URL。 */
    @ColumnInfo(name = "thumbnail_url") @JvmField val thumbnailUrl: String?,
    /** 開始日時。 */
    @ColumnInfo(name = "campaign_start_date") @JvmField val campaignStartDate: String?,
    /** 終了日時。 */
    @ColumnInfo(name = "campaign_end_date") @JvmField val campaignEndDate: String?,
    /** 獲得ポイント種別。 */
    @ColumnInfo(name = "get_point_type") @JvmField val getPointType: String?,
    /** 獲得ポイント。 */
    @ColumnInfo(name = "get_point") @JvmField val getPoint: Int?,
    /** 詳細見出し。 */
    @ColumnInfo(name = "detail_headline") @JvmField val detailHeadline: String?,
    /** 詳細説明。 */
    @ColumnInfo(name = "detail_explain") @JvmField val detailExplain: String?,
    /** 詳細注意事項。 */
    @ColumnInfo(name = "detail_notice") @JvmField val detailNotice: String?,
    /** 作成日時。 */
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,
    /** 更新日時。 */
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime
) : CouponEligibility {

    // True only after displayEndDate, the end date shifted forward by LIMITED_DAYS_MILLIS, has
    // passed; the comparison is strict, so at exactly that instant it is still false, and a
    // missing end date gives false.
    override fun isInTarget(now: Date) = displayEndDate?.let { now.time > it.time } ?: false

    override val displayDate: String? get() {
        return campaignStartDate
    }

    // Both bounds are inclusive. For example, with start parsed as 10:00 and now at 09:59, the
    // difference is negative and falls outside 0..LIMITED_HOUR_MILLIS, so the result is false;
    // with now exactly at start, the difference is 0 and the result is true.
    override fun isLimitedTime(now: Date): Boolean {
        val time = campaignStartDate.toDate()?.time ?: return false

        return now.time - time in 0L..CouponEligibility.CouponEligibilityConstants.LIMITED_HOUR_MILLIS
    }

    override fun isAllGot(groupStates: List<CouponStatus>) = groupStates
        .filter { (it.campaignId == campaignId) && it.isGot }
        .size.let { count -> availableNumber?.let { count < it } ?: true }

    // Inclusive: now equal to the parsed start already counts as begun.
    override fun isAfterBegin(now: Date) = campaignStartDate.toDate()?.let { now.time >= it.time } ?: false

    override val usageLimit get() = getPoint

    override val imageUrl get() = thumbnailUrl

    // Uses the parseDate extension rather than the yyyyMMddHHmmss toDate helper that the time
    // checks in this class use.
    override val endDate: Date? get() {
        return campaignEndDate?.parseDate()
    }

    override val availableNumber get() = entryPossibleCount

    // Remaining time until the parsed end must lie in 0..SOON_ENDING_MILLIS inclusive; once the
    // end has passed, the difference is negative and the result is false.
    override fun isSoonEnding(now: Date) = campaignEndDate.toDate()?.let { date ->
        (date.time - now.time).let {
            0L <= it && it <= CouponEligibility.CouponEligibilityConstants.SOON_ENDING_MILLIS
        }
    } ?: false

    // True when any term of this campaign is marked used; an empty list gives false.
    override fun allUsed(bonusPointStates: List<CouponTerm>) = bonusPointStates
        .filter { (it.campaignId == campaignId) && it.isUsed }
        .isNotEmpty()

    override val startDate: Date? get() {
        return campaignStartDate?.parseDate()
    }

    // Adds LIMITED_DAYS_MILLIS to the parsed end; null when the end string is null or unparseable,
    // which also makes isInTarget false.
    override val displayEndDate: Date? get() {
        return campaignEndDate.toDate()?.let {
            Date(it.time + CouponEligibility.CouponEligibilityConstants.LIMITED_DAYS_MILLIS)
        }
    }

    override val title: String? get() {
        return detailHeadline
    }

    override val supplementalText: String? get() {
        return listSentence
    }

    override val barcodeSerial: String? get() {
        return detailExplain
    }

    override val code: String? get() {
        return campaignEndDate
    }

    override val memberNo: String? get() {
        return detailNotice
    }

    // Strict comparison: at the exact end instant the campaign is not yet over.
    override fun isEndOver(now: Date) = campaignEndDate.toDate()?.let { now.time > it.time } ?: false

    // True when any term of this campaign carries a validUntil value, whatever its used flag.
    override fun isAnyAvailable(bonusPointStates: List<CouponTerm>) = bonusPointStates
        .filter { (it.campaignId == campaignId) && (it.validUntil != null) }
        .isNotEmpty()

    // Returns the first term of this campaign that is used and has validUntil. hasGotCoupon does
    // not depend on the term, so with no got status for this campaign in groupStates the result is
    // null for any term list.
    override fun findTerm(
        bonusPointStates: List<CouponTerm>,
        groupStates: List<CouponStatus>
    ) = bonusPointStates
        .firstOrNull {
            (it.campaignId == campaignId) && it.isUsed && (it.validUntil != null) &&
            hasGotCoupon(groupStates)
        }

    // True when groupStates holds at least one got entry for this campaign id; an empty list gives
    // false.
    override fun hasGotCoupon(groupStates: List<CouponStatus>) = groupStates
        .filter { (it.campaignId == campaignId) && it.isGot }
        .isNotEmpty()
}

/**
 * yyyyMMddHHmmss 形式の日時文字列を Date に変換する。
 */
private fun String?.toDate(): Date? {
    // A null from parseDateTime passes straight through, and the callers above turn it into false
    // or a null date; a parsed value is converted to a Date through its instant.
    return DateHolder.DateTimeUtils.parseDateTime(
        this,
        "yyyyMMddHHmmss",
        true
    )?.let { Date.from(it.toInstant()) }
}
