/*
 * Handles a pickup banner tap. It first logs select_content using PickupBannerAnalyticsAction with
 * the banner and its position. It then passes the banner's destination URL to customUrlHandler,
 * with OpenPickupItemWebViewAction as the callback.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem

internal class PickupBannerClickHandler(private val fragment: HomeFragment) : (PickupBannerItem, Int) -> Unit {

    override fun invoke(pickupBannerItem: PickupBannerItem, index: Int) {
        fragment.logFirebaseEventWithBuilder(
            event = "select_content",
            parameter = PickupBannerAnalyticsAction(
                item = pickupBannerItem,
                index = index
            )
        )
        // Logging always happens; the URL step is skipped when the fragment has no context or the
        // banner has no destination URL.
        fragment.context?.let { context ->
            pickupBannerItem.destinationUrl?.let {
                fragment.customUrlHandler.handleUrl(
                    context,
                    it,
                    OpenPickupItemWebViewAction(fragment, pickupBannerItem)
                )
            }
        }
    }
}
