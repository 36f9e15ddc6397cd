/*
 * Reacts to the more button by logging a SELECT_CONTENT event with SelectContentParams, then
 * opening the order list.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

/**
 * その他ボタン反応オブサーバー。
 */
internal class SelectContentTracker(private val fragment: HomeFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
        val params = SelectContentParams.instance
        // The event is sent before navigation starts.
        fragment.sendFirebaseAnalyticsEvent(eventName, params)
        fragment.openOrderList()
    }
}
