/*
 * Sends a Firebase select_content event from the fragment. OpenDpointAppAnalyticsLambda fills its
 * parameters, so the event carries content type mybox_card and item id open_dpoint_app.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

internal class SelectContentLambda(private val fragment: BatchDisplayBarcodeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SELECT_CONTENT, OpenDpointAppAnalyticsLambda)
    }
}
