/*
 * Rebuilds the coupon groups each time a new coupon list state arrives, combining it with the
 * current my-box items.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group

internal class CouponListWithCoupons(
    private val result: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (CouponListState) -> Unit {
    override fun invoke(appCoupons: CouponListState) {
        // If no my-box value has been set yet, an empty list is used.
        val myBoxItems = model.myBoxItems.value.orEmpty()
        result.value = model.createAppCouponItems(appCoupons, myBoxItems)
    }
}
