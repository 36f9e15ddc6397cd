/*
 * Declares an empty class with no members or behaviour.
 */
package jp.co.lorrovia.presentation.scenes.coupon

class EmptyCouponStub
