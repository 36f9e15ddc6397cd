/*
 * Declares the data operations for special coupons: adding and removing, observing the my-box
 * items, and reading the coupon state, which may be null.
 */
package app.coupon.source

import androidx.lifecycle.LiveData
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

interface SpecialCouponDataSource {
    suspend fun addCoupon(item: SpecialCouponItem)

    suspend fun removeCoupon(item: SpecialCouponItem)

    fun observeMyBoxItems(item: SpecialCouponItem): LiveData<List<MyBoxItem>>

    suspend fun getCouponState(item: SpecialCouponItem): CouponStateItem?
}
