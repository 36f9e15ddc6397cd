package jp.co.lorrovia.presentation.scenes.belvetix.acquired

import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity

/**
 * Runs after the stamp animation: opens the campaign page and finishes the stamp rally screen.
 */
internal class OpenCampaignPageRunnable(
    private val fragment: BelvetixAcquiredStampFragment,
) : Runnable {
    override fun run() {
        fragment.pendingRunnable = null
        // A fragment that has left its activity does nothing.
        val activity = fragment.activity ?: return
        // Without a campaign id the url stays null and is still passed on.
        val url = fragment.belveTix?.belveTix?.getCampaignId()?.let { fragment.viewModel.getCampaignUrl(it) }
        WebViewActivity.startPost(activity, url)
        activity.finish()
    }
}
