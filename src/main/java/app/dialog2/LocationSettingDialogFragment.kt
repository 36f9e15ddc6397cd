/*
 * Shows a two-button dialog that offers to open the system location settings. When a fragment
 * result reports OK, it opens them. showLocationSettings registers the result listener on the
 * activity under REQUEST_LOCATION_SETTING, then adds the fragment with the title and message as
 * arguments. onCreateDialog reads these back and leaves out a title or message that is absent.
 */
package app.dialog2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import listeners.ClickListener
import listeners.DismissClickListener

class LocationSettingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activityContext =
            requireActivity()
        val builder = LdiDialogBuilder(
            activityContext, 0
        )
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
            DismissClickListener(6)
        )
        builder.setPositiveButton(
            R.string.dialog_btn_setting,
            ClickListener(this, 7)
        )

        return builder.create()
    }

    companion object LocationSettingLauncher {

        /**
         * launcher and factory both return the companion itself.
         */
        val launcher: LocationSettingLauncher get() = this

        val factory: LocationSettingLauncher get() = this
        /**
         * A later registration under the same key replaces this listener, and the listener only
         * delivers while the activity is at least started.
         */
        fun showLocationSettings(
            activity: FragmentActivity,
            title: String,
            message: String,
            startActivity: (Intent) -> Unit
        ) {
            /*
             * <設定アプリ呼び出し>
             */
            activity.supportFragmentManager.setFragmentResultListener("REQUEST_LOCATION_SETTING", activity) { _, result ->
                val ok = result["OK"] as Boolean
                // The result must hold a Boolean under OK for the cast to succeed, and
                // startActivity is the caller's lambda, so the caller decides how the settings
                // intent is launched.
                if (ok) {
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } // else: 何もしない
            }

            val settingDialog = LocationSettingDialogFragment().apply {
                arguments = bundleOf(
                    "MESSAGE" to message,
                    "TITLE" to title,
                )
            }
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost of the dialog not being restored.
            activity.supportFragmentManager.beginTransaction().add(settingDialog, null).commitAllowingStateLoss()
        }
    }
}
