/*
 * Exposes a member's point balance and profile flags through the CouponCatalog contract, and
 * judges coupon eligibility from them. Several getters return a constructor field as is.
 * Eligibility checks go through getAvailablePoints, which applies the sign field, and isExpired,
 * which derives age from the birthday. copyWith builds a new instance with a replaced balance.
 */
package app.pointinfo

import app.coupon2.CouponCatalog
import java.text.ParseException
import java.util.Calendar
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.utils.DateHolder

/**
 * ポイント情報クラス
 *
 * @property availablePointCount 利用可能ポイント数
 * @property availablePointSign 利用可能ポイント符号
 * @property birthday 誕生日
 * @property storeCardFlag ストアカード有りフラグ
 * @property cashCreditFlag 現金クレジット有りフラグ
 * @property sex 性別
 */
class PointInfo(
    val availablePointCount: Int?,
    val availablePointSign: String?,
    val birthday: String?,
    val storeCardFlag: String?,
    val cashCreditFlag: String?,
    val sex: String?
) : CouponCatalog {

    override fun getTitle(): String? {
        return cashCreditFlag
    }

    override fun getSubtitle(): String? {
        return sex
    }

    override fun isUsable(): Boolean {
        // Null, or any value other than exactly "1", gives false.
        return "1" == cashCreditFlag
    }

    override fun getDescription(): String? {
        // Formats the signed balance, not the raw count: count 12345 with sign "1" gives
        // "-12,345", with the separator following the default locale. A null count gives null.
        return availablePointCount?.let { String.format("%,d", getAvailablePoints()) }
    }

    override fun getImageUrl(): String? {
        return birthday
    }

    override fun getCode(): String? {
        return storeCardFlag
    }

    override fun getCount(): Int? {
        return availablePointCount
    }

    override fun getValidity(): String? {
        return availablePointSign
    }

    override fun isApplicable(coupon: TrialCouponItem): Boolean {
        // True for an unverified coupon, or for a verified one once the birthday shows an age of
        // 20 or more.
        return !coupon.isVerified || isExpired()
    }

    override fun isRedeemable(coupon: SpecialCouponItem): Boolean {
        // With count 300 and sign "0", a couponType of 300 passes and 301 fails.
        return getAvailablePoints() >= coupon.couponType
    }

    override fun canUse(coupon: TrialCouponItem): Boolean {
        // A null or non-numeric usePoint requires 0 points.
        val requiringPoints = when (val x = coupon.usePoint?.toIntOrNull()) {
            null -> 0
            else -> x
        }

        return getAvailablePoints() >= requiringPoints
    }

    /**
     * 符号を反映した利用可能ポイントを返す
     *
     * @return 利用可能ポイント
     */
    fun getAvailablePoints(): Int {
        val points = getCount() ?: 0
        // A count of 500 gives -500 with sign "1", and 500 with "0" or null. A null count gives 0.
        return if (!isPointNegative()) -points else points
    }

    /**
     * 利用可能ポイント符号が「1」以外かどうかを返す
     *
     * @return 符号が「1」以外の場合 true（ポイントは正として扱う）
     */
    fun isPointNegative(): Boolean {
        return "1" != availablePointSign
    }

    override fun hasSpecial(coupons: List<SpecialCouponItem>): Boolean {
        // An empty coupons list sums to 0. The balance must cover the sum of every couponType.
        return getAvailablePoints() >= coupons
            .map { it.couponType }
            .fold(0) { acc, v -> acc + v }
    }

    /**
     * 誕生日から満20歳以上かどうかを返す
     *
     * @return 20歳以上の場合 true
     */
    override fun isExpired(): Boolean {
        var result = false
        // A null birthday returns false before any parsing.
        val birthday = birthday ?: return false

        try {
            val format = DateHolder.DateTimeUtils.simpleDateFormat("yyyyMMdd", true)
            val now = Calendar.getInstance().time
            val then = format.parse(birthday)
            // Both dates become yyyyMMdd integers, so their difference holds whole years above the
            // last four digits.
            val todayYear = Integer.parseInt(format.format(now))
            val thenYear = Integer.parseInt(format.format(then))

            // yyyyMMdd の数値差を 10000 で割ると満年齢になる
            if ((todayYear - thenYear) / 10000 >= 20) {
                // A difference of 200000 gives 20 and lands here. A difference of 199999 gives 19,
                // so the day before the 20th birthday stays false.
                result = true
            }
        } catch (ignored: ParseException) {
            // do nothing.
        }
        // Also false when the birthday fails to parse.
        return result
    }

    override fun isSelected(): Boolean {
        // Null counts as not "1", so a missing flag returns true.
        return "1" != storeCardFlag
    }

    fun copyWith(validity: String?, count: Int?): PointInfo {
        // validity becomes the sign and count becomes the balance; the profile fields are carried
        // over unchanged.
        return PointInfo(count, validity, birthday, storeCardFlag, cashCreditFlag, sex)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointInfo) return false

        if (availablePointSign != other.availablePointSign) return false
        if (availablePointCount != other.availablePointCount) return false
        if (birthday != other.birthday) return false
        if (storeCardFlag != other.storeCardFlag) return false
        if (cashCreditFlag != other.cashCreditFlag) return false
        if (sex != other.sex) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares, with a null counted as 0, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = availablePointSign?.hashCode() ?: 0
        result = 31 * result + (availablePointCount?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (storeCardFlag?.hashCode() ?: 0)
        result = 31 * result + (cashCreditFlag?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels here differ from the property names: riyoKanoPointFugo prints the sign and
        // riyoKanoPointCnt prints the count.
        return "PointInfoPrefObject(" +
                "riyoKanoPointFugo=" + availablePointSign +
                ", riyoKanoPointCnt=" + availablePointCount +
                ", birthday=" + birthday +
                ", storeCardFlg=" + storeCardFlag +
                ", cashCreditFlg=" + cashCreditFlag +
                ", sex=" + sex +
                ")"
    }

    companion object
}
