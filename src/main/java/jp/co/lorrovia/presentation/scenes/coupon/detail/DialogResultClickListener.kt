/*
 * Turns a dialog button click into a fragment result keyed by the dialog's ARG_REQUEST_KEY
 * argument, so the host registered for that key learns the outcome. Each kind casts the dialog to
 * a different fragment class and throws ClassCastException on a mismatch. If the arguments bundle
 * or the key is missing, no result is sent.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

// Passes the clicked button back as a fragment result; kind selects the dialog type.
class DialogResultClickListener(
    private val dialogFragment: DialogFragment,
kind: Int) : DialogInterface.OnClickListener {
    val kind = kind
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val fragment = dialogFragment as MaintenanceDialogFragment
                // Kind 0 ignores which and always reports RESULT_OK as true, so any button
                // attached to this listener counts as confirmation.
                val arguments = fragment.arguments ?: return
                arguments.getString("ARG_REQUEST_KEY")?.let {
                    val result = bundleOf("RESULT_OK" to true)
                    fragment.setFragmentResult(it, result)
                }
            }

            1 -> {
                val fragment = dialogFragment as PointSpecialCouponConfirmDialog
                // Logging runs before the arguments check, so the event is sent even when no
                // result can be delivered.
                fragment.sendFirebaseAnalyticsEvent("select_content", SpecialOtameshiConfirmAnalyticsLambda)
                val arguments = fragment.arguments ?: return
                arguments.getString("ARG_REQUEST_KEY")?.let {
                    // The raw button id is passed on, for example -1
                    // (DialogInterface.BUTTON_POSITIVE) for the positive button, and the receiver
                    // compares it itself.
                    val result = bundleOf("RESULT_WITCH" to which)
                    fragment.setFragmentResult(it, result)
                }
            }

            2 -> {
                val fragment = dialogFragment as SpecialCouponConfirmDialogFragment
                fragment.sendFirebaseAnalyticsEvent("select_content", SendConfirmAnalyticsEvent)
                val arguments = fragment.arguments ?: return
                arguments.getString("ARG_REQUEST_KEY")?.let {
                    val result = bundleOf("RESULT_WITCH" to which)
                    fragment.setFragmentResult(it, result)
                }
            }

            3 -> {
                val fragment = dialogFragment as TrialCouponIssueConfirmDialogFragment
                val arguments = fragment.arguments ?: return
                arguments.getString("ARG_REQUEST_KEY")?.let {
                    val result = bundleOf("RESULT_WITCH" to which)
                    fragment.setFragmentResult(it, result)
                }
            }

            else -> {
                // Kind 4 and any other value not matched above end up here.
                val fragment = dialogFragment as TrialCouponConfirmDialogFragment
                val arguments = fragment.arguments ?: return
                arguments.getString("ARG_REQUEST_KEY")?.let {
                    val result = bundleOf("RESULT_WITCH" to which)
                    fragment.setFragmentResult(it, result)
                }
            }
        }
    }
}
