/*
 * Builds a confirmation dialog from string resources and sends both OK and Cancel to one
 * OnClickListener, which tells them apart by the which argument.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog4.LDIDialogBuilder
import jp.co.lorrovia.android.R

/**
 * 退店確認ダイアログ
 */
class ConfirmDialogFragment : DialogFragment() {

    /**
     * Set from the host in onAttach or assigned from outside. onCreateDialog reads it once, so a
     * later change does not reach buttons that are already built.
     */
    var listener: DialogInterface.OnClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves any listener assigned earlier in
        // place.
        if (context is DialogInterface.OnClickListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        LDIDialogBuilder(requireActivity())
            .setTitle(R.string.dialog_title_confirm)
            .setMessage(R.string.selfpay_dialog_confirm_selfpay_finish)
            .setPositiveButton(R.string.dialog_btn_ok, listener)
            .setNegativeButton(R.string.dialog_btn_cancel, listener)
            .setCancelable(false)
            .create()

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding on to the detached activity.
        listener = null
    }

    companion object
}
