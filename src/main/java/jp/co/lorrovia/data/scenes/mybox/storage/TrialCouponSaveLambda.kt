/*
 * Replaces every trial-coupon row: rows of that type are deleted first, then each state is
 * converted through couponStateToEntity and inserted in one insertAll call.
 */
package jp.co.lorrovia.data.scenes.mybox.storage

import jp.co.lorrovia.data.scenes.mybox.room.MyBoxDao
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

internal class TrialCouponSaveLambda(
    private val repository: MyBoxDao,
    private val couponState: List<CouponStateItem>,
    private val mapper: MyBoxStorageImpl
) : suspend () -> Unit {
    override suspend fun invoke() = save()

    suspend fun save() {
        repository.deleteByCouponType(MyBoxItem.CouponType.TRIAL_COUPON.code)

        couponState
            .map { couponState -> mapper.couponStateToEntity(couponState, MyBoxItem.CouponType.TRIAL_COUPON) }
            .also { repository.insertAll(it) }
    }
}
