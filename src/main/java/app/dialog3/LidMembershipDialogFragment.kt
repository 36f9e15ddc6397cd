/*
 * Shows a message dialog that cannot be dismissed; its close button finishes the hosting activity.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog4.LDIDialogBuilder
import jp.co.lorrovia.android.R

/** LID会員の解約に関するメッセージを表示するダイアログ */
class LidMembershipDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = requireActivity()
        // Set here on the fragment and again on the builder, so a back press cannot close it
        // without finishing the activity.
        isCancelable = false

        return LDIDialogBuilder(activity, 0)
            .setMessage(R.string.settings_dialog_message_cancel_lid_membership)
            .setPositiveButton(R.string.dialog_btn_close, { _, _ -> requireActivity().finish() })
            .setCancelable(false)
            .create()
    }

    companion object {

    }
}
