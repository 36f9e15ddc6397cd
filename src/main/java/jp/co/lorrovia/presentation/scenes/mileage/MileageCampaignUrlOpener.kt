/*
 * Launches the web view for a campaign URL from the fragment's host activity.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

/**
 * Opens the URL in WebViewActivity. Offline, a simple dialog shows instead.
 */
class MileageCampaignUrlOpener(private val fragment: MileageCampaignFragment) :
    ((String) -> Unit) {

    override fun invoke(url: String) {
        // A detached fragment has no activity, so the call then does nothing, not even the offline
        // dialog.
        fragment.activity?.let { context ->
            if (DeviceUtils.isNetworkAvailable(context)) {
                // Network is checked again on every call; the screen opens with the URL extra and
                // SHOW_CONTENT_TITLE set to true.
                context.startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("URL", url)
                        .putExtra("SHOW_CONTENT_TITLE", true)
                )
            } else {
                fragment.showSimpleDialog()
            }
        }
    }
}
