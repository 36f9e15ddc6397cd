/*
 * Maps the bonus-point campaigns to list items on a background dispatcher, then publishes them as
 * one Section in an Event2 and fires the view model's refresh event.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import androidx.lifecycle.MediatorLiveData
import com.xwray.groupie.Section
import app.coupon.state.CouponEligibility
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BonusPointsLoader(
    private val viewModel: CampaignViewModel,
    private val bonusPoints: List<CouponEligibility>,
    private val output: MediatorLiveData<Event2<List<Section>>>
) {
    suspend fun load() {
        // The statuses are read from the view model when load starts. If none are loaded yet, each
        // campaign is mapped against an empty list.
        val groupStates = viewModel.coupons.value ?: emptyList()
        val items = withContext(Dispatchers.Default) {
            CampaignItemMapper(
                bonusPoints,
                groupStates,
                viewModel
            ).map()
        }
        // The LiveData value is set directly, so load must run on the main thread.
        output.value = Event2(listOf(Section(items)))
        viewModel.refreshEvent.triggerEvent()
    }
}
