/*
 * Turns a click on a TextDialogFragment button into a callback: buttonType 0 counts as positive
 * and any other value as negative. The owner's arguments then choose between the hosting
 * activity's ButtonCallback and the owner's target fragment. The which argument is never
 * consulted.
 */
package app.dialog2

import android.content.DialogInterface

class ButtonClickListener(
    private val owner: TextDialogFragment,
    private val buttonType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        // 0: ポジティブボタン、それ以外: ネガティブボタン
        when (buttonType) {
            0 -> owner.apply {
                // Null arguments give NO_REQUEST_CODE, but a bundle without the key gives getInt's
                // default of 0, and that takes the activity branch.
                val code = arguments?.getInt(KEY_ACTIVITY_REQUEST_CODE) ?: NO_REQUEST_CODE
                if (code != NO_REQUEST_CODE) {
                    (activity as? TextDialogFragment.ButtonCallback)?.onPositive()
                } else {
                    // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED, sent with
                    // no data intent.
                    targetFragment?.onActivityResult(targetRequestCode, -1, null)
                }
            }
            else -> owner.apply {
                val code =
                    arguments?.getInt(KEY_ACTIVITY_REQUEST_CODE) ?: NO_REQUEST_CODE
                if (code != NO_REQUEST_CODE) {
                    (activity as? TextDialogFragment.ButtonCallback)?.onNegative()
                } else {
                    targetFragment?.onActivityResult(targetRequestCode, 0, null)
                }
            }
        }
    }
}
