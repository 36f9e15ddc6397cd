package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * CCトップ画面のご予約確認メッセージクリックを扱います。
 */
internal class ReservationMessageClickHandler(private val fragment: VelraLixTopFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The event is logged before navigateToReservationList, so it is recorded whatever the navigation
        // does afterwards.
        fragment.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, ReservationMessageAnalytics)
        fragment.navigateToReservationList()
    }
}
