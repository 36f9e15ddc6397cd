/*
 * A URL callback that logs a select-content event with the web-link parameters, then opens the URL
 * through the top fragment.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.FirebaseAnalytics

class OpenWebLinkAction(
    private val fragment: VelraLixTopFragment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, WebLinkAnalyticsAction)
        VelraLixTopFragment.openUrl(url = url, fragment = fragment)
    }
}
