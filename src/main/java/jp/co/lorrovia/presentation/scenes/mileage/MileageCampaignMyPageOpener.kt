package jp.co.lorrovia.presentation.scenes.mileage

import android.content.Intent
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

/**
 * Opens the my-page in WebViewActivity by passing the token instead of a URL. Offline, a simple
 * dialog shows instead, and a detached fragment does nothing.
 */
class MileageCampaignMyPageOpener(
    private val fragment: MileageCampaignFragment
) : ((MileageCampaignMyPageToken) -> Unit) {

    override fun invoke(token: MileageCampaignMyPageToken) {
        fragment.activity?.let { context ->
            if (DeviceUtils.isNetworkAvailable(context)) {
                // The token is sent as an intent extra, so it must be a type Intent.putExtra
                // accepts, such as Serializable or Parcelable.
                context.startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra("MILEAGE_CAMPAIGN_MY_PAGE_TOKEN", token)
                        .putExtra("SHOW_CONTENT_TITLE", true)
                )
            } else {
                fragment.showSimpleDialog()
            }
        }
    }
}
