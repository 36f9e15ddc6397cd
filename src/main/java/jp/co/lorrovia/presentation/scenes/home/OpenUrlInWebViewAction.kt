/*
 * Navigates from home to WebViewActivity showing the URL captured at construction.
 * OpenUrlClickAction uses it as the handleUrl callback.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

internal class OpenUrlInWebViewAction(
    private val fragment: HomeFragment,
    private val url: String
) : (String) -> Boolean {
    /**
     * The string passed in is not read; the stored url is used instead, and true is always
     * returned.
     */
    override operator fun invoke(it: String): Boolean {
        fragment.navigateTo(
            fragment.navController,
            destinationId = R.id.homeFragment,
            actionId = R.id.action_homeFragment_to_webViewActivity,
            args = WebViewActivity.bundleForUrl(
                url = url
            )
        )
        return true
    }
}
