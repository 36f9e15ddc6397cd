/*
 * Loads the box top screen's three data sources in parallel and publishes the results to the view
 * model. Each fetch runs in its own async block wrapped in runCatching, so a failure neither
 * cancels the other fetches nor escapes this method. A failed result falls back to an empty value,
 * and at most one failure is turned into an error event.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoadMyBoxTopData(
    private val viewModel: MyBoxTopViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true

        // 各APIの結果を分離して取得
        val deferredEventCoupons = scope.async(Dispatchers.Default) {
            runCatching { viewModel.belraRixModel.getEventCoupons(false) }
        }
        // Runs on the caller scope's dispatcher, unlike the other two fetches, which use
        // Dispatchers.Default.
        val deferredCampaignCoupons = scope.async {
            runCatching { viewModel.couponModel.fetchCouponDetail(false) }
        }
        val deferredMyBoxItems = scope.async(Dispatchers.Default) {
            runCatching {
                viewModel.myBoxModel.setSelectionMode(false)
                viewModel.myBoxModel.loadItems(false)
            }
        }

        val eventCouponsResult = deferredEventCoupons.await()
        val campaignCouponsResult = deferredCampaignCoupons.await()
        val myBoxItemsResult = deferredMyBoxItems.await()

        // 成功したデータのみ反映
        viewModel.eventCoupons.value = eventCouponsResult.getOrElse { emptyList() }
        viewModel.campaignCouponInfo.value =
            campaignCouponsResult.getOrElse { CampaignCoupons() }
        viewModel.myBoxItems.value = myBoxItemsResult.getOrElse { emptyList() }

        // マイボックスまたはクーポンの取得失敗時にエラー表示（1件のみ）
        val error =
            myBoxItemsResult.exceptionOrNull() ?: campaignCouponsResult.exceptionOrNull()
        if (error is Exception) {
            viewModel.errorEvent.value = Event2(error)
        }

        triggerEvent(viewModel._refreshEvent)

        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.value = false
        }
    }
}
