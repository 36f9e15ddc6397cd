/*
 * Serializable contract for a coupon campaign's dates, display texts and limits, plus checks
 * against a given date or against lists of terms and statuses. Implementers supply the date-taking
 * forms. The no-argument forms of isLimitedTime and isSoonEnding pass the current time from
 * DateUtil into those forms.
 */
package app.coupon.state

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import jp.co.lorrovia.utils.DateUtil

interface CouponEligibility : Serializable {
    fun isInTarget(date: Date): Boolean
    val title: String?
    val startDate: Date?
    val supplementalText: String?
    fun findTerm(terms: List<CouponTerm>, statuses: List<CouponStatus>): CouponTerm?
    fun allUsed(terms: List<CouponTerm>): Boolean
    val barcodeSerial: String?
    val memberNo: String?
    val displayDate: String?
    fun hasGotCoupon(statuses: List<CouponStatus>): Boolean
    fun isSoonEnding(date: Date): Boolean
    val usageLimit: Int?
    fun isAnyAvailable(terms: List<CouponTerm>): Boolean
    val imageUrl: String?
    fun isAfterBegin(date: Date): Boolean
    fun isAllGot(statuses: List<CouponStatus>): Boolean
    fun isEndOver(date: Date): Boolean
    val campaignId: String
    val endDate: Date?
    val availableNumber: Int?
    fun isLimitedTime(date: Date): Boolean
    val displayEndDate: Date?
    val code: String?

    fun isLimitedTime(): Boolean = isLimitedTime(DateUtil.currentDate().time)

    /**
     * Delegates to isSoonEnding(date) with the current time, so the same coupon can give a
     * different answer on a later call.
     */
    fun isSoonEnding(): Boolean = isSoonEnding(DateUtil.currentDate().time)

    object CouponEligibilityConstants {
        val LIMITED_HOUR_MILLIS: Long = TimeUnit.DAYS.toMillis(7L)
        val SOON_ENDING_MILLIS: Long = TimeUnit.DAYS.toMillis(7L)
        // Thirty days in milliseconds, while the other two constants each hold seven days.
        val LIMITED_DAYS_MILLIS: Long = TimeUnit.DAYS.toMillis(30L)
    }
}
