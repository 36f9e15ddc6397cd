/*
 * Declares the contract for a parcelable special coupon: validity, visibility and time checks,
 * usage judged against a list of CouponStateItem, and coded enums for check type and store limits.
 * Implementations supply every check, and only the enums and millisecond constants carry code
 * here.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import android.os.Parcelable
import java.util.Date
import java.util.concurrent.TimeUnit

interface SpecialCouponItem : Parcelable {

    val isValid: Boolean

    val isVisible: Boolean

    val countLimit: Int

    val isVerifyRequired: Boolean

    val isUsed: Boolean

    val isExpired: Boolean

    fun isExpiringSoonAt(now: Date): Boolean

    fun isNewAt(now: Date): Boolean

    val expiryDate: String?

    val startDate: String?

    val date: Date?

    val note: String?

    val status: String?

    val title: String?

    val label: String?

    val imageUrl: String?

    val code: String?

    val subtitle: String?

    val detail: String?

    val couponType: Int

    val storeUsageLimit: Int

    val description: String?

    val url: String?

    val thumbnailImage: String?

    val storeLimitType: StoreLimitType?

    fun isUsableAt(states: List<CouponStateItem>): Boolean

    fun usedCount(states: List<CouponStateItem>): Int

    enum class CheckType(val code: String) {
        None("00"),
        AllPatternCheck("01"),
        TotalNumberCheckOnly("02")
        ;

        companion object {
            /**
             * Maps each code string to its constant, and an unknown code gives null.
             */
            val byCode = values().associateBy { it.code }
        }
    }

    enum class StoreLimitType(val code: String) {
        PerStorePerPersonPerDay("0"),
        PerPersonPerDay("1"),
        PerPerson("2")
        ;

        companion object {
            /**
             * Resolves the limit type from codes "0" to "2", and any other code gives null.
             */
            val byCode = values().associateBy { it.code }
        }
    }

    companion object {
        /**
         * DAYS_MILLIS and WEEK_MILLIS are both seven days, 604,800,000 ms.
         */
        val DAYS_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
        val WEEK_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
    }
}
