/*
 * Opens the mileage campaign my page in WebViewActivity, passing the token and asking for the
 * content title to be shown. When DeviceUtils.isAvailable returns false for the host activity, the
 * fragment's simple dialog is shown instead.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import android.content.Intent
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

class OpenMileageTokenHandler(private val fragment: RegularCampaignFragment) : (MileageCampaignMyPageToken) -> Unit {
    override fun invoke(token: MileageCampaignMyPageToken) {
        // A detached fragment has no activity, so nothing happens at all.
        fragment.activity?.apply {
            if (DeviceUtils.isAvailable(this)) {
                val intent = Intent(this, WebViewActivity::class.java)
                    .putExtra("MILEAGE_CAMPAIGN_MY_PAGE_TOKEN", token)
                    .putExtra("SHOW_CONTENT_TITLE", true)
                startActivity(intent)
            } else {
                fragment.showSimpleDialog()
            }
        }
    }
}
