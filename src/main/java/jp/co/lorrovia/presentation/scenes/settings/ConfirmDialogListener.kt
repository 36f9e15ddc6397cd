/*
 * Dialog click listener that logs out through the settings fragment's view model when the positive
 * button is pressed, passing its web-plugin availability flag; other buttons do nothing.
 */
package jp.co.lorrovia.presentation.scenes.settings

import android.content.DialogInterface

class ConfirmDialogListener(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.viewModel.logout(fragment.isWebPluginAvailable)
        }
    }
}
