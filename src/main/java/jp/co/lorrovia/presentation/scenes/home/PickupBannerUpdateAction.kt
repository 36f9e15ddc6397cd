/*
 * Applies a new list of pickup banners to the home fragment's carousel. It first recomputes
 * pickupBannerVisible from the current adapter's visible item count and the new list size. When
 * the new list differs from the adapter's current list, it rebuilds the adapter, swaps it into
 * recyclerViewFifth, resets scroll listeners and submits the list. When the list is unchanged, it
 * only restarts auto-scrolling.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerAdapter
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerScrollListener
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel

internal class PickupBannerUpdateAction(private val fragment: HomeFragment) :
    (PickupBannersUiModel) -> Unit {
    override fun invoke(uiModel: PickupBannersUiModel) {
        // Uses the old adapter's visibleItemCount, since the adapter is replaced only below; e.g.
        // 3 visible items and 5 banners gives true.
        fragment.pickupBannerVisible =
            fragment.pickupBannerAdapter.visibleItemCount < uiModel.list.size
        // リストが変わったときだけアダプターを作り直す
        if (fragment.pickupBannerAdapter.currentList != uiModel.list) {
            val recyclerView = fragment.binding.recyclerViewFifth
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutScrollListener(recyclerView, fragment)
            )
            // Removes every scroll listener already added, so an earlier
            // PickupBannerScrollListener is not left attached beside a new one.
            recyclerView.clearOnScrollListeners()
            fragment.pickupBannerAdapter = PickupBannerAdapter(
                fragment.binding.recyclerViewFifth.layoutManager,
                fragment,
                PickupBannerClickHandler(fragment)
            )
            recyclerView.swapAdapter(fragment.pickupBannerAdapter, true)
            if (fragment.pickupBannerVisible) {
                // The scroll listener is added only when there are more banners than are visible.
                recyclerView.addOnScrollListener(PickupBannerScrollListener())
            }
            fragment.pickupBannerAdapter.submitList(uiModel.list)
        } else {
            // With an unchanged list no adapter is built; auto-scroll restarts with 4000L.
            fragment.startPickupBannerAutoScroll(4000L)
        }
    }
}
