/*
 * Describes a parcelable coupon whose dates are yyyyMMddHHmmss strings, parsed through DateUtil
 * into time checks. A missing or unparseable date makes each check fall back to false, or to null
 * for the day category. The expiry and start checks compare against DateUtil's current time, while
 * the window checks take an explicit now. isRecentlyStarted uses either isExpiringSoonAt or
 * getRemainingDaysCategory to keep expiring coupons out of the new-arrival window.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import android.os.Parcelable
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.concurrent.TimeUnit
import jp.co.lorrovia.utils.DateUtil

interface NonPointMemberCouponItem : Parcelable {

    val campaignId: String?

    val thumbnailImage: String?

    val title: String?

    val status: String?

    val couponName: String?

    val label: String?

    val description: String?

    val imageUrl: String?

    /** カテゴリ */
    val category: String?

    val couponKind: String?

    val couponType: String?

    /** 有効期限 (yyyyMMddHHmmss) */
    val expiryDate: String?

    /** 有効開始日 (yyyyMMddHHmmss) */
    val startDate: String?

    val barcodeValue: String?

    val number: String?

    val storeCode: String?

    /** 利用可能フラグ 0:利用可能 */
    val usageFlag: String?

    val date: Date?

    val tags: List<String>?

    fun setTargetStores(targetStores: ArrayList<*>?)

    val isUsed: Boolean

    val isRequireVerify: Boolean

    val isRefundable: Boolean

    val isCancelled: Boolean

    val isVisible: Boolean

    /** ITF として扱える桁数のバーコード値・番号を持つかどうか */
    val hasBarcode: Boolean
        get() = barcodeValue?.length == 18 && number?.length == 17

    val hasStoreCode: Boolean
        get() = couponType == "2" && !storeCode.isNullOrEmpty()

    /** 種別 "2" でバーコード値が未設定かどうか */
    val isBarcodeNotIssued: Boolean
        get() = couponKind == "2" && barcodeValue.isNullOrEmpty()

    val isExpired: Boolean
        get() {
            // A missing or unparseable expiry counts as not expired, and the exact expiry
            // millisecond is still not expired because the comparison is strict.
            val expiration = DateUtil.toOffsetDateTime(expiryDate, "yyyyMMddHHmmss", true) ?: return false
            return DateUtil.currentDate().time.time > Date.from(expiration.toInstant()).time
        }

    val isEnabled: Boolean
        get() {
            // Without a parseable start the coupon is not enabled, and from the start millisecond
            // onward it is, because the comparison is >=.
            val start = DateUtil.toOffsetDateTime(startDate, "yyyyMMddHHmmss", true) ?: return false
            return DateUtil.currentDate().time.time >= Date.from(start.toInstant()).time
        }

    /** 有効期限まで EXPIRING_SOON_MILLIS 以内かどうか */
    fun isExpiringSoonAt(now: Date): Boolean {
        val expiration = DateUtil.toOffsetDateTime(expiryDate, "yyyyMMddHHmmss", true) ?: return false
        // Inclusive on both ends: 0 ms or exactly seven days left counts, while an expiry already
        // passed gives a negative value and does not.
        val remaining = Date.from(expiration.toInstant()).time - now.time
        return 0 <= remaining && remaining <= EXPIRING_SOON_MILLIS
    }

    fun isSelectable(isBarcode: Boolean): Boolean =
        if (isBarcode) category == "0" && usageFlag == "0" else usageFlag == "0"

    /** 期限間近でなく、開始から NEW_ARRIVAL_MILLIS 以内かどうか */
    fun isRecentlyStarted(now: Date = DateUtil.currentDate().time, checksExpiringSoon: Boolean = false): Boolean {
        // With checksExpiringSoon only the seven-day window excludes the coupon; otherwise any
        // expiry that falls into a CouponDayRange bucket excludes it.
        if (checksExpiringSoon) {
            if (isExpiringSoonAt(now)) return false
        } else if (getRemainingDaysCategory() != null) {
            return false
        }

        val start = DateUtil.toOffsetDateTime(startDate, "yyyyMMddHHmmss", true) ?: return false
        val elapsed = now.time - Date.from(start.toInstant()).time
        return 0 <= elapsed && elapsed <= NEW_ARRIVAL_MILLIS
    }

    fun getRemainingDaysCategory(now: Date = DateUtil.currentDate().time): CouponDayRange? {
        val expiry = DateUtil.toOffsetDateTime(expiryDate, "yyyyMMddHHmmss", true) ?: return null
        val current = now.toInstant().atOffset(ZoneOffset.ofHours(9))
        // Hours are truncated to whole days, so 50 hours left gives 2 (LAST_TWO_DAYS) and 100
        // hours gives 4, which has no bucket and yields null.
        val days = ChronoUnit.HOURS.between(current, expiry).toInt() / 24
        return CouponDayRange.byDays[days]
    }

    companion object {
        val NEW_ARRIVAL_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
        val EXPIRING_SOON_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
    }
}
