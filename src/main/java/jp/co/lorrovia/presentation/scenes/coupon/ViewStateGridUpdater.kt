/*
 * Callback that rebuilds trial-coupon groups from a nullable TrialCouponList view state.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Group
import kotlin.Unit
import app.coupon.state.TrialCouponList

internal class ViewStateGridUpdater(
    private val data: MediatorLiveData<List<Group>>,
    private val model: CouponViewModel
) : (TrialCouponList?) -> Unit {
    override fun invoke(viewState: TrialCouponList?) {
        // Null becomes an empty TrialCouponList with 3, the same value PlannedStopListUpdater
        // builds, so a null state still publishes items.
        model.createTrialCouponItems(
            trialCoupons = viewState ?: TrialCouponList(emptyList(), 3)
        ).run {
            data.value = this
        }
    }
}
