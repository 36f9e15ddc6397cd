/*
 * Carries reminder push settings: an on/off value, a message, a day count, a start value and an
 * interval. All of them may be null. Equality, hashing and toString are written by hand over all
 * five fields. The nested PushSwitch enum pairs each switch state with a text label, but nothing
 * shown links it to pushOnOff.
 */
package app.coupon.remind

class RemindNotificationConfig(
        val pushOnOff: String?,
        val message: String?,
        val day: Int?,
        val start: String?,
        val interval: Int?
) {
    /**
     * Two configs are equal only when all five fields match, and a null matches only a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindNotificationConfig) return false
        if (pushOnOff != other.pushOnOff) return false
        if (message != other.message) return false
        if (day != other.day) return false
        if (start != other.start) return false
        if (interval != other.interval) return false
        return true
    }

    /**
     * Uses the standard 31-multiplier combination, with null fields contributing 0, so the hash
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = pushOnOff?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (day?.hashCode() ?: 0)
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (interval?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("CouponRemindNotificationConfig(")
                .append("pushOnOff=").append(pushOnOff).append(", ")
                .append("message=").append(message).append(", ")
                .append("day=").append(day).append(", ")
                .append("start=").append(start).append(", ")
                .append("interval=").append(interval)
                .append(')').toString()
    }

    /**
     * Each constant's label is the same text as its name, for example ON carries "ON".
     */
    enum class PushSwitch(
            val label: String
    ) {
        ON("ON"),
        OFF("OFF");

        companion object
    }
}
