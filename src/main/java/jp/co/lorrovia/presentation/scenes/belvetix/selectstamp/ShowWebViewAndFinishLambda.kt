/*
 * Opens the given URL in WebViewActivity through startPost, then finishes the hosting activity so
 * that this screen does not remain behind it.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

internal class ShowWebViewAndFinishLambda(
    private val fragment: BelveTixSelectStampFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        WebViewActivity.startPost(fragment.requireActivity(), url)
        fragment.requireActivity().finish()
    }
}
