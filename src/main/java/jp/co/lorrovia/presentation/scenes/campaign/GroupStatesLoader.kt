/*
 * Maps the bonus-point campaigns against statuses passed in by the caller on a background
 * dispatcher, then publishes one Section as an Event2. Unlike BonusPointsLoader, it neither reads
 * the view model's coupons nor fires a refresh event.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Section
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponStatus
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupStatesLoader(
    private val viewModel: CampaignViewModel,
    private val bonusPoints: List<CouponEligibility>,
    private val groupStates: List<CouponStatus>,
    private val output: MediatorLiveData<Event2<List<Section>>>
) {
    suspend fun load() {
        val items = withContext(Dispatchers.Default) {
            CampaignItemMapper(
                bonusPoints,
                groupStates,
                viewModel
            ).map()
        }
        // The LiveData value is set directly, so load must be called from the main thread.
        output.value = Event2(listOf(Section(items)))
    }
}
