/*
 * Handles a tapped URI. It logs a select-content event through PointNoticeAnalyticsLambda, then
 * opens the link if the network is available and otherwise shows a simple dialog.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.WebUtils

internal class UriSelectedLambda(private val fragment: MyBoxTopFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, PointNoticeAnalyticsLambda)
        // When no activity is attached, only the analytics event is sent.
        fragment.activity?.let { activity ->
            if (DeviceUtils.isNetworkAvailable(activity)) {
                WebUtils.openUri(activity, uri)
            } else {
                BaseSceneFragment.showSimpleDialog(fragment)
            }
        }
    }
}
