/*
 * Extension forwarding to getCouponsByStore, always passing null as the argument.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

suspend fun CouponRepositoryImpl.delegateGetCouponsByStore() = getCouponsByStore(null)
