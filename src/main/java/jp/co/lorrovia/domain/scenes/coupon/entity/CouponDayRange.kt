/*
 * Buckets the whole days left before expiry, from zero to three, with lookup by day count.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

enum class CouponDayRange(val days: Int) {
    LAST_THREE_DAYS(days = 3),
    LAST_TWO_DAYS(days = 2),
    UNTIL_TOMORROW(days = 1),
    UNTIL_TODAY(days = 0);

    companion object {
        val byDays = values().associateBy { it.days }
    }
}
