/*
 * Declares the contract for a parcelable trial coupon, covering display text, barcode data, trial
 * and expiry state, and time checks, all supplied by implementations. Only the day and week
 * millisecond constants are defined here.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

import android.os.Parcelable
import java.util.Date
import java.util.concurrent.TimeUnit

interface TrialCouponItem : Parcelable {

    /** ID */
    val id: Int?

    val trialLabel: String?

    val couponName: String?

    /** Points needed to reserve the coupon, as text. */
    val usePoint: String?

    val barcodeValue: String?

    val barcodeNumber: String?

    val note: String?

    val note2: String?

    val status: String?

    val expiryDate: String?

    val startDate: String?

    val date: Date?

    val isUsed: Boolean

    val title: String?

    val label: String?

    val imageUrl: String?

    val code: String?

    val subtitle: String?

    val detail: String?

    val description: String?

    val url: String?

    val thumbnailImage: String?

    val isDefaultContent: Boolean

    val isExpired: Boolean

    val isTrialActive: Boolean

    val isTrialEnded: Boolean

    val isVisible: Boolean

    /** True for a coupon that needs age verification (an alcohol coupon). */
    val isVerified: Boolean

    fun isExpiringSoonAt(now: Date): Boolean

    fun isNewAt(now: Date): Boolean

    companion object {
        /**
         * One day is 86,400,000 ms and a week is 604,800,000 ms.
         */
        val DAY_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
        val WEEK_MILLIS: Long = TimeUnit.DAYS.toMillis(7)
    }
}
