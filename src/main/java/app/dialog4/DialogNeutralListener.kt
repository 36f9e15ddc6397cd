package app.dialog4

import android.content.DialogInterface

/**
 * Stateless DialogInterface.OnClickListener; its onClick uses neither the dialog nor the index.
 */
class DialogNeutralListener  : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        throw NullPointerException()
    }
}
