/*
 * Callback that shows trial-coupon items built from an empty coupon list while a planned stop is
 * reported.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import app.coupon.state.TrialCouponList

internal class PlannedStopListUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (Boolean) -> Unit {
    override fun invoke(isInPlannedStop: Boolean) {
        // On false nothing is published, so the LiveData keeps whatever value was last set.
        if (isInPlannedStop) {
            model.createTrialCouponItems(
                trialCoupons = TrialCouponList(emptyList(), 3)
            ).run {
                data.value = this
            }
        }
    }
}
