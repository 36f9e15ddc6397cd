/*
 * Argument-free DialogInterface.OnClickListener whose onClick reads neither the dialog nor the
 * index.
 */
package app.dialog4

import android.content.DialogInterface

class DialogConfirmListener  : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        throw NullPointerException()
    }
}
