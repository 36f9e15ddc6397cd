package jp.co.lorrovia.presentation.scenes.settings.cancellidmembership

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.co.lorrovia.android.R

/**
 * Asks the member to confirm cancelling the LID membership. OK sends the fragment result
 * [REQUEST_OK] to the parent fragment manager (the settings screen then logs out); cancel just
 * closes the dialog.
 */
class CancelLidMembershipDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_confirm)
            .setMessage(R.string.settings_dialog_message_cancel_lid_membership)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ ->
                parentFragmentManager.setFragmentResult(REQUEST_OK, bundleOf())
            }
            .setNegativeButton(R.string.dialog_btn_cancel, null)
            .create()
    }

    companion object {
        const val REQUEST_OK = "jp.co.lorrovia.presentation.scenes.settings.cancellidmembership.REQUEST_OK"
    }
}
