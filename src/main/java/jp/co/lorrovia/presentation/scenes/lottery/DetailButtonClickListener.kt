/*
 * Handles detail-button taps by logging a select_content event. When the captured campaign has a
 * detail page URL, it opens that URL in WebViewActivity, or shows a simple dialog when offline.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.content.Intent
import android.view.View
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils
import lottery.LotteryCampaign

class DetailButtonClickListener(
    private val fragment: LotteryCampaignFragment,
    private val campaign: LotteryCampaign?
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.sendFirebaseAnalyticsEvent("select_content", DetailButtonAnalyticsLambda)
        val detailPageUrl = campaign?.detailPageUrl
        // A null campaign, a null URL or a blank URL, such as spaces only, means the tap just logs
        // the event.
        if (!detailPageUrl.isNullOrBlank()) {
            // When the fragment is detached, activity is null and nothing opens.
            fragment.activity?.let { activity ->
                if (DeviceUtils.isNetworkAvailable(activity)) {
                    val intent = Intent(activity, WebViewActivity::class.java)
                        .putExtra("URL", detailPageUrl)
                        .putExtra("SHOW_CONTENT_TITLE", true)
                    activity.startActivity(intent)
                } else {
                    BaseSceneFragment.showSimpleDialog(fragment)
                }
            }
        }
    }
}
