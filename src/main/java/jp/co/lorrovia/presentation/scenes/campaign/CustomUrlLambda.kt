package jp.co.lorrovia.presentation.scenes.campaign

/**
 * Passes the URL to the custom URL handler, falling back to the web view.
 */
internal class CustomUrlLambda internal constructor(private val fragment: CampaignFragment) :
    (String) -> Unit {
    /**
     * Skipped when the fragment has no context; the fallback opens the same URL.
     */
    override fun invoke(url: String) {
        (fragment.context)?.let {
            fragment.customUrlHandler.handleUrl(it, url, OpenWebViewLambda(fragment, url))
        }
    }
}
