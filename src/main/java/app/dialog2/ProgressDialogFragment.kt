/*
 * Shows a spinner progress dialog that neither the back key nor an outside touch can close, with
 * its message taken from the MESSAGE argument.
 */
package app.dialog2

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class ProgressDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fragment and dialog are both made non-cancelable; requireArguments throws when no
        // arguments were set.
        isCancelable = false
        return ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCancelable(false)
            setMessage(requireArguments().getString("MESSAGE"))
        }
    }

    companion object ProgressCompanion
}
