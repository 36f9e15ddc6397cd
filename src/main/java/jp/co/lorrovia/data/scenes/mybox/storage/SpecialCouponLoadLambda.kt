/*
 * Syncs stored coupon-type-5 rows with the given coupon states in three passes. First it deletes
 * rows whose special coupon is usable. Then it refreshes the remaining rows from matching states.
 * Last it inserts rows for available states that are not yet stored and whose special coupon is
 * not usable. Each pass queries getCouponType5 again, so it sees the previous pass's changes.
 */
package jp.co.lorrovia.data.scenes.mybox.storage

import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao
import jp.co.lorrovia.data.scenes.mybox.room.MyBoxDao
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

internal class SpecialCouponLoadLambda(
    private val specialCouponSource: SpecialCouponDao,
    private val repository: MyBoxDao,
    private val couponState: List<CouponStateItem>,
    private val mapper: MyBoxStorageImpl
) : suspend () -> Unit {
    override suspend fun invoke() = loadSpecialCoupon()

    suspend fun loadSpecialCoupon() {
        val specialCoupons = specialCouponSource.getAll()
        // 特別クーポンの条件に該当するアイテムを削除する
        val usedCoupons = repository.getCouponType5().filter { item ->
            specialCoupons.any { it.couponCode == item.couponCode && it.isUsableAt(couponState) }
        }
        // Rows with a null id are left in place.
        repository.deleteByIds(usedCoupons.mapNotNull { it.id })
        // 残ったアイテムをクーポン状態の内容で更新する
        repository.getCouponType5().mapNotNull {
            // Rows with no state of the same name are left unchanged.
            val states = couponState.filter { state -> state.name == it.couponCode }
            when {
                states.isNotEmpty() -> {
                    val coupon = states.firstOrNull { state -> state.isAvailable }

                    val (code, titleText, subtitle) = when {
                        // Uses the first available state; if none is available, code and title are
                        // blanked and the first state's defaultSubtitle is kept.
                        coupon != null -> Triple(coupon.code, coupon.titleText, coupon.subtitle)
                        else -> Triple("", "", states.first().defaultSubtitle)
                    }

                    it.copy(code = code, titleText = titleText, subtitle = subtitle ?: "", createdAt = null)
                }

                else -> null
            }
        }.forEach { repository.update(it) }

        val specialCouponList = repository.getCouponType5()

        // まだ登録されていない対象クーポンを追加する
        couponState
            .filter {
                // Example: an available state B with no stored row for B, whose special coupon is
                // not usable, gets one new row.
                it.isAvailable
                    && !specialCouponList.any { put -> put.couponCode == it.name }
                    && specialCoupons.any { coupon -> coupon.couponCode == it.name && !coupon.isUsableAt(couponState) }
            }
            .map { couponState ->
                mapper.couponStateToEntity(couponState, MyBoxItem.CouponType.SPECIAL_COUPON)
            }
            .forEach { repository.insert(it) }
    }
}
