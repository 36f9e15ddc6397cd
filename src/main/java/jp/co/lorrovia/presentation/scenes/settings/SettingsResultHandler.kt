/*
 * Dispatches results for the settings screen's activity-result launchers and for the device-token
 * task, choosing behaviour by the kind number fixed at construction. Kinds 1 to 4 cast the result
 * to a Boolean or a Pair and act only on a true flag, either by starting the main activity or by
 * opening the membership-cancel dialog. Every other kind treats the result as a LINE login
 * ActivityResult and links the account on success. Both callbacks dereference the fragment first,
 * so it must be non-null.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.lorrovia.presentation.scenes.settings.cancellidmembership.CancelLidMembershipDialogFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.auth.LineLoginResult
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.showMessageDialog

/**
 * kind selects the branch in onActivityResult, and T must match that branch's cast (Boolean, Pair
 * or ActivityResult), otherwise a ClassCastException is thrown.
 */
class SettingsResultHandler<T>(private val fragment: SettingsFragment?, private val kind: Int) :
        ActivityResultCallback<T>, OnCompleteListener<String> {
    override fun onActivityResult(result: T) {
        val ref = fragment!!
        when (kind) {
            // Kinds 1 and 2 behave identically: a true result starts the main activity, while a
            // false result or a detached fragment does nothing.
            1 -> {
                if (result as Boolean) {
                    ref.activity?.let { MainActivity.Launcher.startMainActivity(it) }
                }
            }
            2 -> {
                if (result as Boolean) {
                    ref.activity?.let { MainActivity.Launcher.startMainActivity(it) }
                }
            }
            // Kind 3 registers for the cancel dialog's OK result before showing the dialog, so
            // SettingsApplyAction runs when that result arrives; the fragment as lifecycle owner
            // scopes the listener to it.
            3 -> {
                if (result as Boolean) {
                    val listener = SettingsApplyAction(ref)
                    val fragmentManager = ref.parentFragmentManager
                    fragmentManager.setFragmentResultListener(
                            "jp.co.lorrovia.presentation.scenes.settings.cancellidmembership.REQUEST_OK",
                            ref
                    ) { _, _ -> listener.invoke() }
                    // The tag lookup avoids stacking a second dialog when one is already shown;
                    // registering again above replaces any earlier listener with the same key.
                    if (fragmentManager.findFragmentByTag("CancelLidMembershipDialogFragment") == null) {
                        CancelLidMembershipDialogFragment().show(fragmentManager, "CancelLidMembershipDialogFragment")
                    }
                }
            }
            // Kind 4 expects a Pair whose second element is the success flag, and the first
            // element is ignored; on true, MainActivity starts with the point-card
            // registration-completed extra.
            4 -> {
                result as Pair<*, *>
                if (result.second as Boolean) {
                    ref.activity?.let { activity ->
                        activity.startActivity(Intent(activity, MainActivity::class.java)
                                .putExtra("BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG", true))
                    }
                }
            }
            else -> {
                // Any other kind, including 0, is read as a LINE login ActivityResult; results
                // other than RESULT_OK are ignored.
                val resultV = result as ActivityResult
                if (resultV.resultCode == Activity.RESULT_OK) {
                    val data = resultV.data
                    // A null intent or a missing authentication_result extra becomes an
                    // INTERNAL_ERROR result, so both reach the error dialog below.
                    val loginResult = if (data == null) {
                        LineLoginResult.error(
                                LineApiResponseCode.INTERNAL_ERROR,
                                LineApiError("Callback intent is null")
                        )
                    } else {
                        data.getParcelableExtra<LineLoginResult>("authentication_result")
                                ?: LineLoginResult.error(
                                        LineApiResponseCode.INTERNAL_ERROR,
                                        LineApiError("Authentication result is not found.")
                                )
                    }
                    // SUCCESS links the account only when both a credential and an access token
                    // are present; otherwise nothing happens.
                    when(loginResult.responseCode) {
                        LineApiResponseCode.SUCCESS -> {
                            loginResult.lineCredential?.accessToken?.let { ref.viewModel.linkAccount(it.tokenString) }
                        }
                        // Cancellation and network errors are dropped without showing a dialog.
                        LineApiResponseCode.CANCEL -> {}
                        LineApiResponseCode.NETWORK_ERROR -> {}
                        else -> {
                            ref.showMessageDialog(
                                    title = ref.getString(R.string.dialog_title_error),
                                    message = ref.getString(R.string.settings_line_auth_error_message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * When the device-token task completes, its result string goes on the clipboard under the
     * label LAX, and a short confirmation toast follows.
     */
    override fun onComplete(task: Task<String>) {
        val ref = fragment!!
        (ref.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText("LAX", task.result)
        )
        Toast.makeText(
                ref.requireContext(), R.string.setting_label_device_token_copy_message,
                Toast.LENGTH_SHORT
        ).show()
    }
}
