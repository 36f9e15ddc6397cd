/*
 * Declares an empty, final class with no members or constructor parameters.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

class CouponListMarker
