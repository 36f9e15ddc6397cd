package listeners

import android.content.DialogInterface

/**
 * Closes the dialog. type tells the dialog that uses it apart (6: location setting, 7: permission);
 * every type closes the same way.
 */
class DismissClickListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
