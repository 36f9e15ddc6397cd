/*
 * Navigates from the home fragment to WebViewActivity with a bundle built from one pickup banner
 * item. PickupBannerClickHandler passes it to customUrlHandler.handleUrl as the callback for that
 * banner's destination URL.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

internal class OpenPickupItemWebViewAction(
    private val fragment: HomeFragment,
    private val item: PickupBannerItem
) : (String) -> Boolean {
    /**
     * The string argument is not read, because the page comes from the stored item; the method
     * always returns true.
     */
    override operator fun invoke(it: String): Boolean {
        fragment.navigateTo(
            fragment.navController,
            destinationId = R.id.homeFragment,
            actionId = R.id.action_homeFragment_to_webViewActivity,
            args = WebViewActivity.bundleForPickupBanner(
                pickupBannerItem = item
            )
        )
        return true
    }
}
