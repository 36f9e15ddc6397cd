/*
 * Once a MideTiaMyPageToken arrives, opens WebViewActivity with the token as the
 * RECEIPT_STAMP_MY_PAGE_TOKEN extra. Without a network connection it shows a simple dialog
 * instead.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import android.content.Intent
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.DeviceUtils

internal class OpenMideTiaPageLambda(
    private val fragment: LotteryCampaignFragment
) : (MideTiaMyPageToken) -> Unit {
    override fun invoke(mideTiaMyPageToken: MideTiaMyPageToken) {
        // Does nothing when the fragment has no activity, so a token delivered after detach is
        // dropped.
        fragment.activity?.let { activity ->
            if (DeviceUtils.isNetworkAvailable(activity)) {
                val intent = Intent(activity, WebViewActivity::class.java)
                    .putExtra("RECEIPT_STAMP_MY_PAGE_TOKEN", mideTiaMyPageToken)
                    .putExtra("SHOW_CONTENT_TITLE", true)
                activity.startActivity(intent)
            } else {
                BaseSceneFragment.showSimpleDialog(fragment)
            }
        }
    }
}
