/*
 * Fetches state rows for a null coupon code and returns the first, or null when there are none.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity

suspend fun CouponRepositoryImpl.getFirstCouponStateItem(): CouponStateItemEntity? =
    database.stateDao.getByCouponCode(null).firstOrNull()
