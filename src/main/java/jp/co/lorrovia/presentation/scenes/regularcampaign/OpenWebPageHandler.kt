/*
 * Opens a URL in WebViewActivity with the content title shown, in the same way as
 * OpenMileageTokenHandler. When DeviceUtils.isAvailable returns false, a simple dialog is shown
 * instead.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

class OpenWebPageHandler(private val fragment: RegularCampaignFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        // If the fragment is detached, activity is null and the call is dropped.
        fragment.activity?.apply {
            if (DeviceUtils.isAvailable(this)) {
                val intent = Intent(this, WebViewActivity::class.java)
                    .putExtra("URL", url)
                    .putExtra("SHOW_CONTENT_TITLE", true)
                startActivity(intent)
            } else {
                fragment.showSimpleDialog()
            }
        }
    }
}
