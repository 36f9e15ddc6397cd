/*
 * Shows a dialog with a configurable title, message and up to two buttons, and reports its outcome
 * as a fragment result. Launch options travel as arguments: onCreateDialog reads them into the
 * builder and into the requestKey and closeWhenRecreated fields. onCancel posts an empty bundle
 * under requestKey. The showDialog overloads all end in the full one, which adds the fragment to
 * the activity and registers a DialogResultListener under REQUEST_DIALOG when a callback is given.
 * showDialogInManager only adds the fragment, so the caller must register a listener under its own
 * key.
 */
package app.dialog2

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R

class ResultDialogFragment : DialogFragment() {
    /**
     * Key used for results; it stays REQUEST_DIALOG unless the REQUEST_KEY argument is set, and
     * only showDialogInManager sets it.
     */
    internal var requestKey: String = "REQUEST_DIALOG"
    private var closeWhenRecreated = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(requestKey, bundleOf())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activityContext =
            requireActivity()
        val builder = LdiDialogBuilder(activityContext, 0)
        arguments?.run {
            getString("TITLE")?.also { title ->
                builder.setTitle(title)
            }
            getString("MESSAGE")?.also { message ->
                builder.setMessage(message)
            }
            getString("REQUEST_KEY")?.also {
                requestKey = it
            }
            // A missing or null flag reads as false.
            closeWhenRecreated = getBoolean("CLOSE_WHEN_ACTIVITY_RECREATED")
            // 0: ポジティブボタン、1: ネガティブボタン
            getString("POSITIVE_BUTTON")?.also {
                builder.setPositiveButton(it, ApplyButtonClickListener(this@ResultDialogFragment, 0))
            }
            getString("NEGATIVE_BUTTON")?.also {
                builder.setNegativeButton(it, ApplyButtonClickListener(this@ResultDialogFragment, 1))
            }
            // getBoolean gives false when the argument is absent, so a fragment built without
            // ARG_CANCELABLE cannot be cancelled.
            setCancelable(getBoolean("ARG_CANCELABLE"))
        }

        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // onCreateDialog has already run by the time onCreateView is called, so the flag is
            // set. A non-null savedInstanceState means the fragment is being restored, and with
            // the flag on, the restored dialog closes at once.
            if (savedInstanceState != null && closeWhenRecreated) {
                // dismiss does not call onCancel, so a dialog closed here posts no result.
                dismiss()
            }
        }
    }

    companion object ResultDialogLauncher {

        /**
         * launcher and factory both return the companion itself.
         */
        val launcher: ResultDialogLauncher get() = this

        val factory: ResultDialogLauncher get() = this

        /**
         * One OK button; a click goes to positiveButtonClick and a cancel to onCancelListener.
         * A null cancelable counts as not cancelable. neutral marks the single-button form, the
         * only form this dialog has.
         */
        fun showDialog(
            activity: FragmentActivity,
            title: String?,
            message: String,
            positiveButton: String,
            positiveButtonClick: DialogInterface.OnClickListener?,
            onCancelListener: DialogInterface.OnCancelListener?,
            cancelable: Boolean?,
            @Suppress("UNUSED_PARAMETER") neutral: Boolean
        ) = showDialog(
            activity, title, message, positiveButton, null, positiveButtonClick, onCancelListener,
            false, cancelable == true
        )

        /**
         * OK and cancel buttons; OK hands okListener the intent that opens this app's settings.
         */
        fun showDialog(
            activity: FragmentActivity,
            title: String?,
            message: String,
            okButtonLabel: String,
            cancelButtonLabel: String?,
            okListener: (Intent) -> Unit,
            isCancelable: Boolean = true
        ) = showDialog(
            activity, title, message, okButtonLabel, cancelButtonLabel,
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only a positive which reaches okListener. Uri.fromParts builds package:<this
                    // app's package name>, which the details-settings action opens for this app.
                    okListener(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                    )
                }
            },
            null, false, isCancelable
        )
        /**
         * A null title or negativeButton leaves that part out, because getString returns null for
         * it in onCreateDialog.
         */
        fun showDialog(
            activity: FragmentActivity,
            title: String?,
            message: String,
            positiveButton: String = activity.getString(R.string.dialog_btn_ok),
            negativeButton: String? = null,
            onClickListener: DialogInterface.OnClickListener? = null,
            onCancelListener: DialogInterface.OnCancelListener? = null,
            closeWhenRecreated: Boolean? = false,
            cancelable: Boolean = true
        ) {
            val dialogFragment = ResultDialogFragment().apply {
                arguments = bundleOf(
                    "MESSAGE" to message,
                    "TITLE" to title,
                    "POSITIVE_BUTTON" to positiveButton,
                    "NEGATIVE_BUTTON" to negativeButton,
                    "CLOSE_WHEN_ACTIVITY_RECREATED" to closeWhenRecreated,
                    "ARG_CANCELABLE" to cancelable
                )
            }
            // The add is committed with state loss allowed, so the dialog can be dropped if the
            // activity is later restored.
            activity.supportFragmentManager.beginTransaction().add(dialogFragment, null).commitAllowingStateLoss()
            // With neither callback, no listener is registered here. A later registration on
            // REQUEST_DIALOG replaces an earlier one, so only the latest dialog's callbacks stay
            // active.
            if (onClickListener != null || onCancelListener != null) {
                activity.supportFragmentManager.setFragmentResultListener(
                    "REQUEST_DIALOG",
                    activity,
                    DialogResultListener(onCancelListener, dialogFragment, onClickListener)
                )
            }
        }

        /**
         * Adds the dialog to the given manager without registering a listener. Results arrive
         * under requestKey, or under REQUEST_DIALOG when it is null, for whoever listens there.
         */
        fun showDialogInManager(
            fragmentManager: FragmentManager,
            title: String?,
            message: String,
            positiveButton: String,
            negativeButton: String? = null,
            requestKey: String? = null,
            closeWhenRecreated: Boolean? = false,
            cancelable: Boolean = true,
        ) {
            val dialogFragment = ResultDialogFragment().apply {
                arguments = bundleOf(
                    "MESSAGE" to message,
                    "TITLE" to title,
                    "POSITIVE_BUTTON" to positiveButton,
                    "NEGATIVE_BUTTON" to negativeButton,
                    "REQUEST_KEY" to requestKey,
                    "CLOSE_WHEN_ACTIVITY_RECREATED" to closeWhenRecreated,
                    "ARG_CANCELABLE" to cancelable
                )
            }
            fragmentManager.beginTransaction().add(dialogFragment, null).commitAllowingStateLoss()
        }
    }
}
