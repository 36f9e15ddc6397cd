/*
 * Turns an ErrorBodyException into feedback on the fragment: a ResultBase body opens a dialog, and
 * any other body goes to the fragment's handleException.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import clickcollect.ResultBase
import jp.co.lorrovia.android.R
import app.error.ErrorBodyException
import jp.co.lorrovia.presentation.scenes.showDialog

internal fun HandleApiErrorReference(fragment: VelraLixReservationListFragment): (ErrorBodyException) -> Unit =
    { exception: ErrorBodyException ->
        with(fragment) {
            when (val errorBody = exception.errorBody) {
                is ResultBase -> {
                    // Nothing is shown while the fragment has no activity. A CancelResult gets a
                    // fixed retry-later string, and other results show their own message, or an
                    // empty one when it is null.
                    activity?.let {
                        showDialog(
                            message = when (errorBody) {
                                is ResultBase.CancelResult -> it.getString(R.string.click_and_collect_common_dialog_try_again_after_a_while)
                                else -> errorBody.errorMessage.orEmpty()
                            }
                        )
                    }
                }
                else -> {
                    handleException(exception)
                }
            }
        }
    }
