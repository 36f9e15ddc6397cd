/*
 * Declares an empty marker class with no members, state or behavior.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

class CouponListEmptyMarker
