/*
 * Handles a feature banner tap on the top screen by logging a select-content event tagged with the
 * pair's second value, then opening its first value as a URL.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * CCトップ画面の特設トップクリックを扱います。
 */
internal class FeatureBannerClickHandler(private val fragment: VelraLixTopFragment) : (Pair<String, String>) -> Unit {
    override fun invoke(data: Pair<String, String>) {
        val (thumbnailUrl, title) = data
        val analytics = FeatureBannerAnalytics(title)
        fragment.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analytics)
        fragment.openUrl(thumbnailUrl)
    }
}
