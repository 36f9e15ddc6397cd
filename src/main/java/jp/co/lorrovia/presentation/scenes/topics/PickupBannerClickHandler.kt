/*
 * Logs a tap on a pickup banner and opens its destination. invoke first sends a select_content
 * event, then, only when the fragment has a context and the banner a URL, hands the URL to the
 * fragment's customUrlHandler with a fallback lambda that navigates from the topics screen to the
 * web view activity with the banner's bundle.
 */
package jp.co.lorrovia.presentation.scenes.topics

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

/**
 * A tap on a pickup banner of the topics tab: logs the selection, then opens the banner's URL
 * through the custom-scheme router, falling back to the web view screen.
 */
internal class PickupBannerClickHandler(private val fragment: TopicsFragment) : (PickupBannerItem, Int) -> Unit {
    override fun invoke(pickupBannerItem: PickupBannerItem, pos: Int) {
        fragment.sendFirebaseAnalyticsEvent("select_content") {
            param("content_type", "topics_pickup")
            param("item_id", pickupBannerItem.title ?: "")
            param("url", pickupBannerItem.destinationUrl ?: "")
            // pos is zero-based, so the first banner is logged as index "1".
            param("index", (pos + 1).toString())
        }
        // With no context or no URL nothing opens, although the event has already been logged.
        fragment.context?.let { context ->
            pickupBannerItem.destinationUrl?.let {
                fragment.customUrlHandler.handleUrl(context, it) {
                    // This is null when the fragment has no view.
                    val navController =
                        fragment.view?.let { view -> Navigation.findNavController(view) }
                    fragment.navigateTo(
                        navController,
                        R.id.topicsFragment,
                        R.id.action_topicsFragment_to_webViewActivity,
                        WebViewActivity.bundleForPickupBanner(pickupBannerItem)
                    )
                    true
                }
            }
        }
    }
}
