/*
 * Rebuilds the coupon groups each time new my-box items arrive, combining them with the current
 * coupon list state.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

internal class CouponListWithMyBox(
    private val result: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (List<MyBoxItem>) -> Unit {
    override fun invoke(myBoxItems: List<MyBoxItem>) {
        // If no coupon state has been set yet, an empty CouponListState is used instead.
        val couponListState = model._appCoupons.value ?: CouponListState(emptyList())
        result.value = model.createAppCouponItems(couponListState, myBoxItems)
    }
}
