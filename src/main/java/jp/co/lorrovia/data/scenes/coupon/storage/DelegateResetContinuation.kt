/*
 * Extension on CouponRepositoryImpl that just forwards to its reset.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

suspend fun CouponRepositoryImpl.delegateReset() = reset()
