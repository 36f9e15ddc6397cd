package jp.co.lorrovia.presentation.scenes.campaign

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

/**
 * Opens the given URL in the web view screen; always reports the URL as handled.
 */
internal class OpenWebViewLambda internal constructor(private val fragment: CampaignFragment, private val url: String) :
    (String) -> Boolean {
    /**
     * The argument is not used; the URL captured at construction is opened, and true marks it
     * handled.
     */
    override fun invoke(it: String): Boolean {
        fragment.navigateTo(fragment.view?.let { view ->
            Navigation.findNavController(view)
        }, R.id.campaignFragment, R.id.action_campaignFragment_to_webViewActivity, WebViewActivity.bundleForUrl(url))
        return true
    }
}
