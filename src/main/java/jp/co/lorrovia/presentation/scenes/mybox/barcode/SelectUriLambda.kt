/*
 * Handles a tap on the point notice link: it logs the analytics event first, then opens the URI
 * only when the network is available.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.showSimpleDialog
import jp.co.lorrovia.utils.DeviceUtils
import jp.co.lorrovia.utils.WebUtils

internal class SelectUriLambda(private val fragment: BatchDisplayBarcodeFragment) : (Uri) -> Unit {

    /**
     * ポイントお知らせリンクを開く
     */
    override fun invoke(uri: Uri) {
        fragment.sendFirebaseAnalyticsEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            PointNoticeLinkLambda
        )
        // If the fragment has no activity, nothing opens and no dialog shows, though the event has
        // already been logged.
        fragment.activity?.run {
            if (DeviceUtils.isNetworkAvailable(this)) {
                WebUtils.openUri(this, uri)
            } else {
                // Offline, the uri is not opened and a dialog is shown instead.
                fragment.showSimpleDialog()
            }
        }
    }
}
