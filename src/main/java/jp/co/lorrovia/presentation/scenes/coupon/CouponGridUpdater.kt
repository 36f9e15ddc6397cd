/*
 * Callback that rebuilds the shared LiveData's group list from each incoming CouponCatalog.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import app.coupon2.CouponCatalog

internal class CouponGridUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (CouponCatalog) -> Unit {
    override fun invoke(couponList: CouponCatalog) {
        // The catalog goes in as points; setting value replaces the whole list and must run on the
        // main thread.
        model.createTrialCouponItems(
            points = couponList
        ).run { data.value = this }
    }
}
