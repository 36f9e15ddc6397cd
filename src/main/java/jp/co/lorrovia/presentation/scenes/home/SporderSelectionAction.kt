/*
 * Handles a selection given as an (itemId, index) pair. It logs a SELECT_CONTENT event carrying
 * those values through SporderAnalyticsParams, then starts VelraLix.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.Pair

internal class SporderSelectionAction(
    val fragment: HomeFragment
) : (Pair<String, String>) -> Unit {
    override operator fun invoke(pair: Pair<String, String>) {
        pair.run {
            val (itemId, index) = pair
            val eventName = FirebaseAnalytics.Event.SELECT_CONTENT
            val sporderAnalytics = SporderAnalyticsParams(itemId, index)
            fragment.logFirebaseEventWithBuilder(eventName, sporderAnalytics)
            // Logging is called first, so the event is recorded before the VelraLix start begins.
            fragment.startVelraLix()
        }
    }
}
