/*
 * Holds the partial reminder data of end date, login type and target URL. The secondary
 * constructor takes the end date as text and parses it, so callers can pass raw strings. Equality
 * and hashing cover the three fields.
 */
package app.coupon.remind

import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime

class RemindNotificationTemp(
        val couponEndDate: OffsetDateTime?,
        val lidLoginType: LoginType?,
        val targetUrl: String?
) {
    /**
     * Parses an eight-digit year-month-day string with the "yyyyMMdd" pattern. If the parse yields
     * null, couponEndDate is null and the object is still built.
     */
    constructor(
            couponEndDate: String,
            lidLoginType: LoginType?,
            targetUrl: String?
    ) : this(DateHolder.DateTimeUtils.parseDateTime(couponEndDate, "yyyyMMdd", true),
            lidLoginType,
            targetUrl)

    /**
     * Equal only when the end date, login type and target URL all match. Null fields match only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindNotificationTemp) return false
        if (couponEndDate != other.couponEndDate) return false
        if (lidLoginType != other.lidLoginType) return false
        if (targetUrl != other.targetUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = couponEndDate?.hashCode() ?: 0
        result = 31 * result + (lidLoginType?.hashCode() ?: 0)
        result = 31 * result + (targetUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("CouponRemindNotificationTemp(")
                .append("couponEndDate=").append(couponEndDate).append(", ")
                .append("lidLoginType=").append(lidLoginType).append(", ")
                .append("targetUrl=").append(targetUrl)
                .append(')').toString()
    }
}
