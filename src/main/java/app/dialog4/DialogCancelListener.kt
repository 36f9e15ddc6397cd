/*
 * Stateless click listener with no constructor arguments; onClick uses neither parameter.
 */
package app.dialog4

import android.content.DialogInterface

class DialogCancelListener  : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        throw NullPointerException()
    }
}
