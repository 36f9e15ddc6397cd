/*
 * Dispatches a dialog button click to one of fifteen branches chosen by the constructor's type
 * code, casting target to whatever that branch expects, so type and target must be paired or a
 * ClassCastException is thrown. Branches call a method on the target, finish an Activity, start an
 * Intent, or post a fragment result carrying an "OK" flag or the clicked button index under
 * "RESULT_WITCH".
 */
package listeners

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.dialog2.BluetoothDialogFragment
import app.dialog2.ButtonDialogFragment
import app.dialog2.LocationSettingDialogFragment
import app.dialog2.PermissionDialogFragment
import app.dialog2.TextDialogFragment2
import app.dialog3.LidMembershipDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.lorrovia.presentation.scenes.campaign.PointCardRegistrationDialogFragment

// Runs the click handler selected by type on the target.
class ClickListener(
    val target: Any,
    val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any type outside 0 to 13 falls through to the else branch, which treats target as a
        // LidMembershipDialogFragment.
        when (type) {
            0 -> (target as ShowDialogActionTarget).onShowDialogAction(dialog, which) // CalbeZaFragment
            1 -> (target as GachaErrorDialogTarget).onGachaErrorDialogButtonClick(dialog, which) // CalbeZaActivity
            2 -> (target as QrReadErrorTarget).onQrReadErrorClick(dialog, which) // PaymentServiceFragment
            3 -> (target as Activity).finish() // TransitionActivity
            4 -> {
                // Here target is itself a function taking an Intent, so the caller decides how the
                // settings screen is launched.
                @Suppress("UNCHECKED_CAST")
                val startActivity = target as (Intent) -> Unit
                // -1 is the positive button
                if (which == -1) {
                    try {
                        // A device with no activity for this action throws
                        // ActivityNotFoundException; it is recorded in Crashlytics and the click
                        // then does nothing.
                        startActivity(Intent("android.settings.SETTINGS"))
                    } catch (e: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            // Types 5, 7 and 8 post the same OK=true bundle, each under its own fixed request key,
            // for whichever listener is registered under that key.
            5 -> (target as BluetoothDialogFragment).setFragmentResult(
                "REQUEST_BLUETOOTH",
                bundleOf("OK" to true)
            )
            6 -> {
                // requireContext throws IllegalStateException if the dialog fragment is no longer
                // attached.
                val context = (target as ButtonDialogFragment).requireContext()
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=jp.co.lorrovia.android")
                // An ACTION_VIEW intent hands the URI to whatever app handles that link.
                context.startActivity(Intent("android.intent.action.VIEW", uri))
            }
            7 -> (target as LocationSettingDialogFragment).setFragmentResult(
                "REQUEST_LOCATION_SETTING",
                bundleOf("OK" to true)
            )
            8 -> (target as PermissionDialogFragment).setFragmentResult(
                "REQUEST_PERMISSION",
                bundleOf("OK" to true)
            )
            9 -> {
                val fragment = target as TextDialogFragment2
                // The request key is read from the fragment's arguments; with no arguments or no
                // ARG_REQUEST_CODE string, nothing is posted. The bundle carries which, e.g. -1
                // for the positive or -2 for the negative button, so the receiver can tell buttons
                // apart.
                fragment.arguments?.getString("ARG_REQUEST_CODE")?.let { requestCode ->
                    fragment.setFragmentResult(requestCode, bundleOf("RESULT_WITCH" to which))
                }
            }
            10 -> {
                val activity = target as ReducedTaxRateResetTarget // MainActivity
                // -1 is the positive button
                if (which == -1) {
                    // Only a positive click resets and then closes; target must implement
                    // ReducedTaxRateResetTarget and also be an Activity, or the second cast
                    // throws.
                    activity.resetReducedTaxRate()
                    (activity as Activity).finish()
                }
            }
            11 -> {
                val fragment = target as PointCardRegistrationDialogFragment
                // Same as type 9 but keyed by ARG_REQUEST_KEY; type 13 does the same for any
                // Fragment.
                fragment.arguments?.getString("ARG_REQUEST_KEY")?.let { requestKey ->
                    fragment.setFragmentResult(requestKey, bundleOf("RESULT_WITCH" to which))
                }
            }
            12 -> (target as CartConfirmationDialogTarget).onAlertDialogPositiveButtonClick() // VelraLixCartConfirmationFragment
            13 -> {
                val fragment = target as Fragment // CouponIssueDialog
                fragment.arguments?.getString("ARG_REQUEST_KEY")?.let { requestKey ->
                    fragment.setFragmentResult(requestKey, bundleOf("RESULT_WITCH" to which))
                }
            }
            else -> (target as LidMembershipDialogFragment).setFragmentResult(
                "jp.co.lorrovia.presentation.scenes.settings.cancellidmembership.REQUEST_OK",
                bundleOf("OK" to true)
            )
        }
    }
}
