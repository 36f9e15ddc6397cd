package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group

internal class CouponListRefresher(
    private val result: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (String) -> Unit {
    // The emitted string only triggers a rebuild; its value is not used.
    override fun invoke(input: String) {
        // Either source not loaded yet falls back to empty, so a refresh always emits a combined
        // list.
        val couponListState = model._appCoupons.value ?: CouponListState(emptyList())
        val myBoxItems = model.myBoxItems.value.orEmpty()
        result.value = model.createAppCouponItems(couponListState, myBoxItems)
    }
}
