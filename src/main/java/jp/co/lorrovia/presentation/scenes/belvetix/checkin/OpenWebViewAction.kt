/*
 * Opens the URL in WebViewActivity through startPost, then finishes the host activity so it leaves
 * the back stack.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

internal class OpenWebViewAction(private val fragment: BelveTixCheckInStoreFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        WebViewActivity.startPost(fragment.requireActivity(), url)
        fragment.requireActivity().finish()
    }
}
