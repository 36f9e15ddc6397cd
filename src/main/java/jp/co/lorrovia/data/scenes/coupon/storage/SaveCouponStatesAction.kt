/*
 * Replaces the state rows stored for couponId with stateItem, so repeated calls leave only the
 * latest item for that code.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao2
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem

internal class SaveCouponStatesAction(
    private val dao: CouponStateDao2,
    private val couponId: String,
    private val stateItem: CouponStateItem
) {
    suspend operator fun invoke() {
        // 기존 데이터를 삭제한 뒤 새 상태를 저장
        dao.getByCouponCode(couponId).forEach {
            dao.delete(it)
        }
        // The cast throws unless stateItem is a CouponStateItemEntity, and by then the deletions
        // above have already run.
        dao.insert(stateItem as CouponStateItemEntity)
    }
}
