/*
 * Extension on CouponRepositoryImpl that simply forwards to its clearAll.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

suspend fun CouponRepositoryImpl.delegateClearAll() = clearAll()
