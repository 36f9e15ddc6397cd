/*
 * Reports a dialog button press back to the fragment as a fragment result under the REQUEST_LID
 * key, with a Boolean "OK" entry.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.content.DialogInterface

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class DialogResultClickListener(
    private val fragment: RequestLidDialogFragment,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Only type 0 gives OK true; every other type gives false, no matter which button was
            // pressed.
            0 -> fragment.setFragmentResult(
                "jp.co.lorrovia.presentation.scenes.lid.REQUEST_LID", bundleOf(
                    "OK" to true
                )
            )
            else -> fragment.setFragmentResult(
                "jp.co.lorrovia.presentation.scenes.lid.REQUEST_LID", bundleOf(
                    "OK" to false
                )
            )
        }
    }
}
