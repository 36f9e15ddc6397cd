/*
 * Shows a two-button dialog that offers to open this app's settings screen and sends its result to
 * SettingsResultListener. showPermissionDialog registers that listener on the activity under
 * REQUEST_PERMISSION, then adds the fragment with the title and message as arguments.
 * onCreateDialog reads these back and sets each one only when it is present.
 */
package app.dialog2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import listeners.ClickListener
import listeners.DismissClickListener

class PermissionDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = LdiDialogBuilder(requireActivity(), 0)
        arguments?.run {
            getString("TITLE")?.also { title ->
                builder.setTitle(title)
            }
            getString("MESSAGE")?.also { message ->
                builder.setMessage(message)
            }
        }
        builder.setNegativeButton(
            R.string.dialog_btn_close,
            DismissClickListener(7)
        )
        builder.setPositiveButton(
            R.string.dialog_btn_setting,
            ClickListener(this, 8)
        )

        return builder.create()
    }

    companion object PermissionLauncher {

        /**
         * launcher and factory both hand back the companion itself.
         */
        val launcher: PermissionLauncher get() = this

        val factory: PermissionLauncher get() = this
        fun showPermissionDialog(
            activity: FragmentActivity,
            title: String,
            message: String,
            startActivity: (Intent) -> Unit,
        ) {
            // Registering before the add means a result posted by the dialog finds a listener; a
            // later registration under the same key replaces this one.
            activity.supportFragmentManager.setFragmentResultListener("REQUEST_PERMISSION", activity, SettingsResultListener(activity, startActivity))
            val settingDialog = PermissionDialogFragment().apply {
                arguments = bundleOf(
                    "MESSAGE" to message,
                    "TITLE" to title,
                )
            }
            // The fragment is added without a tag and with state loss allowed, so the commit also
            // works after the activity has saved its state.
            activity.supportFragmentManager.beginTransaction().add(settingDialog, null).commitAllowingStateLoss()
        }
    }
}
