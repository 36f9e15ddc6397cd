/*
 * Sends a URL to the fragment's custom URL handler, giving a WebViewUrlLambda for that URL as
 * callback.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class HomeCustomSchemeLambda(
    private val fragment: HomeFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val context = fragment.requireContext()
        fragment.customUrlHandler.handleUrl(context, url, WebViewUrlLambda(fragment, url))
    }
}
