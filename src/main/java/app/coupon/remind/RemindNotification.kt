/*
 * Holds the schedule data for one coupon reminder push and decides whether its send moment is
 * still ahead. isScheduledInFuture builds the send moment from two fields: the day comes from
 * pushSendDate, and the hour and minute come from parsing pushSendStartTime. Equality, hashing and
 * the string form cover all six constructor fields.
 */
package app.coupon.remind

import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

class RemindNotification(
        val couponEndDate: OffsetDateTime?,
        val pushSendDate: OffsetDateTime?,
        val pushSendStartTime: String?,
        val systemPushId: String?,
        val lidLoginType: LoginType?,
        val targetUrl: String?
) {
    /**
     * Checks whether the push send date combined with the push start time lies after the current minute.
     * @return true if the scheduled send time is in the future, false otherwise or if the date or time is missing.
     */
    fun isScheduledInFuture(): Boolean {
        // Truncating to days clears the hour, minute, second and nanosecond, so only the date part
        // of pushSendDate is used.
        val sendDate = pushSendDate?.run { truncatedTo(ChronoUnit.DAYS) } ?: return false
        // A start time that is null or fails the "HHmm" parse makes the method return false rather
        // than fall back to midnight.
        val startTime = DateHolder.DateTimeUtils.parseDateTime(pushSendStartTime, "HHmm", true) ?: return false
        // Seconds and nanoseconds are already zero from the day truncation, so only the hour and
        // minute are set. For example, "0930" yields 09:30 on the send day.
        val sendDateTime = sendDate
                .withHour(startTime.hour)
                .withMinute(startTime.minute)
        // Truncating now to the minute means a send time equal to the current minute does not
        // count as future.
        val currentDateTime = OffsetDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        // Comparing LocalDateTime values drops the offsets, so the two moments are compared as
        // wall-clock times. The test is strict, so an equal minute returns false.
        return sendDateTime.toLocalDateTime() > currentDateTime.toLocalDateTime()
    }

    /**
     * Compares all six fields, so two instances with the same values are equal and hash alike
     * through hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindNotification) return false
        if (couponEndDate != other.couponEndDate) return false
        if (pushSendDate != other.pushSendDate) return false
        if (pushSendStartTime != other.pushSendStartTime) return false
        if (systemPushId != other.systemPushId) return false
        if (lidLoginType != other.lidLoginType) return false
        if (targetUrl != other.targetUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = couponEndDate?.hashCode() ?: 0
        result = 31 * result + (pushSendDate?.hashCode() ?: 0)
        result = 31 * result + (pushSendStartTime?.hashCode() ?: 0)
        result = 31 * result + (systemPushId?.hashCode() ?: 0)
        result = 31 * result + (lidLoginType?.hashCode() ?: 0)
        result = 31 * result + (targetUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("CouponRemindNotification(")
                .append("couponEndDate=").append(couponEndDate).append(", ")
                .append("pushSendDate=").append(pushSendDate).append(", ")
                .append("pushSendStartTime=").append(pushSendStartTime).append(", ")
                .append("systemPushId=").append(systemPushId).append(", ")
                .append("lidLoginType=").append(lidLoginType).append(", ")
                .append("targetUrl=").append(targetUrl)
                .append(')').toString()
    }

    companion object
}
