/*
 * Reacts to each new list of pickup banners by deciding whether auto-scroll should run and then
 * refreshing the banner list. Only when the banners differ from the ones the current adapter holds
 * does it do a full rebuild. That rebuild adds a one-shot layout listener, clears the old scroll
 * listeners and builds a new adapter whose click handler logs an analytics event and opens the
 * banner's URL. It then swaps that adapter in and submits the list. When the banners are
 * unchanged, it only restarts auto-scroll.
 */
package jp.co.lorrovia.presentation.scenes.topics

import android.view.ViewTreeObserver
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerAdapter
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannerScrollListener
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

internal class PickupBannerObserver(private val fragment: TopicsFragment) : (PickupBannersUiModel) -> Unit {
    override fun invoke(pickupBannersUiModel: PickupBannersUiModel) {
        // Auto-scroll runs only when there are more banners than the current adapter can show at
        // once. For example, 3 banners with 1 visible gives true, and 3 banners with 3 visible
        // gives false.
        fragment.autoScrollEnabled =
            fragment.pickupBannerAdapter.visibleItemCount < pickupBannersUiModel.list.size
        if (fragment.pickupBannerAdapter.currentList != pickupBannersUiModel.list) {
            val pickupList = fragment.binding.topicsList
            // Start auto-scrolling once the new banners have been laid out
            pickupList.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (pickupList.viewTreeObserver.isAlive) {
                        // The listener removes itself on its first call, so auto-scroll starts
                        // once per banner change and not on every later layout.
                        pickupList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                    fragment.startAutoScroll(4000L)
                }
            })
            // Drops listeners left from earlier banner lists before one is optionally added again
            // below.
            pickupList.clearOnScrollListeners()
            fragment.pickupBannerAdapter = PickupBannerAdapter(
                fragment.binding.topicsList.layoutManager,
                fragment
            ) { pickupBannerItem, pos ->
                fragment.sendFirebaseAnalyticsEvent("select_content") {
                    param("content_type", "topics_pickup")
                    param("item_id", pickupBannerItem.title ?: "")
                    param("url", pickupBannerItem.destinationUrl ?: "")
                    // The analytics index is one-based, so position 0 is sent as "1".
                    param("index", (pos + 1).toString())
                }
                fragment.context?.let { context ->
                    pickupBannerItem.destinationUrl?.let {
                        fragment.customUrlHandler.handleUrl(context, it) {
                            val navController =
                                fragment.view?.let { view -> Navigation.findNavController(view) }
                            fragment.navigateTo(
                                navController,
                                R.id.topicsFragment,
                                R.id.action_topicsFragment_to_webViewActivity,
                                WebViewActivity.bundleForPickupBanner(
                                    pickupBannerItem
                                )
                            )
                            true
                        }
                    }
                }
            }

            pickupList.swapAdapter(fragment.pickupBannerAdapter, true)
            if (fragment.autoScrollEnabled) {
                pickupList.addOnScrollListener(PickupBannerScrollListener())
            }
            fragment.pickupBannerAdapter.submitList(pickupBannersUiModel.list)
        } else {
            // When the banners are the same, the adapter is kept and only auto-scroll is
            // restarted, with the same 4000L value.
            fragment.startAutoScroll(4000L)
        }
    }
}
