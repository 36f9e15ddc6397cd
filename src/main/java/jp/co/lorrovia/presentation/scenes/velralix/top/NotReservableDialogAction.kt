/*
 * A Unit callback that shows the store-closed dialog in the top fragment's child fragment manager
 * and logs a screen-view event for it.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class NotReservableDialogAction(
    private val fragment: VelraLixTopFragment,
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        StoreReservabilityClosedDialogFragment().apply {
            // The parent must listen for fragment results under this same key to receive the
            // reselect tap.
            arguments = bundleOf(StoreReservabilityClosedDialogFragment.ARG_REQUEST_KEY to "NOT_RESERVABLE")
        }.show(
            fragment.childFragmentManager,
            "store_not_reservable",
        )
        fragment.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME,
            "sporder_dialog_stop_store",
        )
    }
}
