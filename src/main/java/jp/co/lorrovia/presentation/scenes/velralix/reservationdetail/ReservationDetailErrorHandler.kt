/*
 * Turns exceptions from the reservation detail screen into user feedback. A PaymentFailure error
 * body gets a dialog here, and an expired one also logs a screen-view analytics event for that
 * dialog; every other exception or error body goes to the shared handleError.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import app.error.ErrorBodyException
import clickcollect.PaymentFailure
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.presentation.scenes.showDialog

class ReservationDetailErrorHandler(
    private val fragment: VelraLixReservationDetailFragment
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        // A fragment detached from its activity has no context, so the error is dropped and
        // nothing is shown.
        val context = fragment.activity ?: return
        when (error) {
            is ErrorBodyException -> {
                when (val body = error.errorBody) {
                    is PaymentFailure -> {
                        // UnknownFailure shows a fixed retry-later string; other failures show
                        // their own message, or empty text when it is null.
                        val message = when (body) {
                            is PaymentFailure.UnknownFailure -> context.getString(
                                R.string.click_and_collect_common_dialog_try_again_after_a_while
                            )
                            else -> body.errorMessage.orEmpty()
                        }
                        showDialog(fragment, message = message)

                        if (error.errorBody is PaymentFailure.ExpiredFailure) {
                            fragment.logFirebaseEventWithBuilder(
                                FirebaseAnalytics.Event.SCREEN_VIEW,
                                { SporderDialogScreenAnalytics(this) }
                            )
                        }
                    }
                    else -> handleError(fragment, error)
                }
            }
            else -> handleError(fragment, error)
        }
    }
}
