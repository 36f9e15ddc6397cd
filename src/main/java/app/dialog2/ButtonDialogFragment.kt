/*
 * Builds an alert dialog from a title, message and two button label resource ids kept in the
 * fragment's arguments. Both buttons only close the dialog, and neither sends a fragment result.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog4.LdiDialogBuilder

class ButtonDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = LdiDialogBuilder(requireActivity(), 0)

        // ダイアログのタイトル、メッセージをセット
        arguments?.getString(PARAM_TITLE)?.let { builder.setTitle(it) }
        arguments?.getString(PARAM_MESSAGE)?.let { builder.setMessage(it) }

        // 否定ボタン押下時の処理（文言はPOSITIVE_BUTTONの値を使う）
        (arguments?.getInt(PARAM_POSITIVE_BUTTON))?.let {
            // Closes the dialog through its DialogInterface. Bundle.getInt gives 0 when the key is
            // absent, so this block runs whenever arguments is non-null.
            builder.setNegativeButton(it) { dialog, _ -> dialog.dismiss() }
        }

        // 肯定ボタン押下時の処理（文言はNEGATIVE_BUTTONの値を使う）
        (arguments?.getInt(PARAM_NEGATIVE_BUTTON))?.let {
            // Calls the fragment's own dismiss(), which also removes the fragment from its
            // manager.
            builder.setPositiveButton(it) { _, _ -> dismiss() }
        }

        // AlertDialog 生成
        return builder.create()
    }

    /**
     * The keys are private, so the arguments bundle can be filled only by code inside this class.
     */
    companion object {
        private const val PARAM_TITLE = "TITLE"
        private const val PARAM_MESSAGE = "MESSAGE"
        private const val PARAM_POSITIVE_BUTTON = "POSITIVE_BUTTON"
        private const val PARAM_NEGATIVE_BUTTON = "NEGATIVE_BUTTON"
    }
}
