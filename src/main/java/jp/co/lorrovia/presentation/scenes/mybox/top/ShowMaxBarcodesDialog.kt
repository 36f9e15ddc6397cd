/*
 * Shows a text dialog with a single OK button that states the maximum number of barcodes that can
 * be displayed.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

class ShowMaxBarcodesDialog(
    private val fragment: MyBoxTopFragment
) {
    operator fun invoke(maxDisplayableBarcodes: Int) {
        val dialog = TextDialogFragment.TextDialogBuilder().apply {
            // The count fills the format argument of the message string.
            setMessage(fragment.getString(R.string.my_box_max_displayable_barcodes_message, maxDisplayableBarcodes))
            setPositiveButtonRes(R.string.dialog_btn_ok)
        }.build()
        dialog.showIn(fragment.parentFragmentManager)
    }
}
