/*
 * Handles both buttons of the camera permission dialog, choosing the behaviour from the index
 * fixed at construction rather than from the clicked-button argument.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class DialogButtonListener(
    private val owner: PermissionDialogFragment,
    private val buttonIndex: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Index 0 runs the close callback and then dismisses; any other index opens this app's
        // system details screen and leaves the dialog open.
        when (buttonIndex) {
            // close button
            0 -> {
                owner.onClickClose.invoke()
                di.dismiss()
            }
            // settings button: open the app's details screen
            else -> {
                owner.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", owner.requireActivity().packageName, null)
                    )
                )
            }
        }
    }
}
