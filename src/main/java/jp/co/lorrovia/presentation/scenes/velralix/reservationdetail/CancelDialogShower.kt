/*
 * Handles a cancel request: it logs the cancel button tap, shows a yes/no confirmation dialog that
 * cannot be cancelled and is targeted at the detail fragment, then logs the dialog's screen view.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class CancelDialogShower(private val fragment: VelraLixReservationDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { CancelButtonEvent(this) })
        TextDialogFragment.Builder().apply {
            setTitleRes(R.string.click_and_collect_reservation_detail_cancel_confirmation_title)
            setMessageRes(R.string.click_and_collect_reservation_detail_cancel_confirmation_body)
            setPositiveButtonRes(R.string.dialog_btn_yes)
            setNegativeButtonRes(R.string.dialog_btn_no)
            isCancelable = false
            // Request code 1 differs from the 2 that RefundResultHandler gives the completion
            // dialog, so the two dialogs' results can be told apart.
            setTargetFragment(fragment, 1)
        }.build().showIn(fragment.parentFragmentManager)
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, { CancelDialogScreenEvent(this) })
    }
}
