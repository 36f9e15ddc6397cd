/*
 * Declares an empty singleton object with no members or state.
 */
package coupon.mapping

object CouponExpiryHolder
