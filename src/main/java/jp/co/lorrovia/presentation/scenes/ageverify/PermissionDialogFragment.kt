package jp.co.lorrovia.presentation.scenes.ageverify

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R

/**
 * Asks for camera access. Close runs onClickClose, and Setting opens the app's settings page.
 */
class PermissionDialogFragment(val onClickClose: () -> Unit = {}) : DialogFragment() {

    companion object {
    }

    /**
     * After its activity is recreated, the fragment manager re-creates a shown dialog through the
     * no-arg constructor, without the caller's close callback, which cannot be saved. The recreated
     * scan screen asks for the camera again (a refusal shows a new dialog), so this one dismisses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = LdiDialogBuilder(requireActivity(), 0).apply {
        setTitle(getString(R.string.selfpay_dialog_title_camera_permission))
        setMessage(getString(R.string.age_verify_dialog_message_camera_permission))
        // The index selects the branch in DialogButtonListener: 0 for close, 1 for settings.
        setNegativeButton(R.string.dialog_btn_close, DialogButtonListener(this@PermissionDialogFragment, 0))
        setPositiveButton(R.string.dialog_btn_setting, DialogButtonListener(this@PermissionDialogFragment, 1))
    }.create()
}
