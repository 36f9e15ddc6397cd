/*
 * Turns an exception into a non-cancelable error dialog on the parent fragment manager, or hands
 * it to the fragment's generic handleError.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardException
import jp.co.lorrovia.presentation.scenes.handleError
import mileage.MileageCampaignStatusException

class MileageCampaignErrorDialogHandler(private val fragment: MileageCampaignFragment) :
    (Exception) -> Unit {

    override fun invoke(e: Exception) {
        // Branches are checked in order: MembershipCardException shows its own message, or an
        // empty one if that is null, and MileageCampaignStatusException shows a fixed status
        // message.
        val dialog = when {
            e is MembershipCardException -> {
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.dialog_error_title)
                    setMessage(e.message.orEmpty())
                    setPositiveButtonRes(R.string.dialog_btn_ok)
                }
            }
            e is MileageCampaignStatusException -> {
                TextDialogFragment.TextDialogBuilder().apply {
                    setTitleRes(R.string.dialog_error_title)
                    setMessageRes(R.string.mileage_campaign_status_error_message)
                    setPositiveButtonRes(R.string.dialog_btn_ok)
                }
            }
            else -> {
                // The early return skips the dialog setup below, so only these two exception types
                // ever build a dialog here.
                fragment.handleError(e)
                return
            }
        }
        dialog.cancelable = false
        dialog.build()
            .showIn(fragment.parentFragmentManager)
    }
}
