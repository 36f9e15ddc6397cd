/*
 * Declares a memberless singleton object with no state or behaviour.
 */
package coupon.mapping

object CouponMapperHolder
