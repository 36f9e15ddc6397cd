/*
 * Adapts a three-argument callback to DialogInterface.OnClickListener, adding the builder's
 * binding as read at click time, which may be null.
 */
package app.dialog4

import android.content.DialogInterface
import androidx.databinding.ViewDataBinding

class DialogButtonListener(private val builder: CustomDialogBuilder, private val callback: (dialog: DialogInterface, which: Int, binding: ViewDataBinding?) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.invoke(dialog, which, builder.binding)
    }
}
