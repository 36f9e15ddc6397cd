package app.dialog4

import android.content.Context
import android.content.DialogInterface

/**
 * Plain alert dialogs of the UI kit (OK, or OK and a second button); both are not cancelable.
 */
object LdiAlertDialog {
    val instance: SimpleAlertDialogBuilder.DialogHelper2
        get() = SimpleAlertDialogBuilder.helper

    fun showMessage(
        context: Context,
        title: String,
        message: CharSequence,
        listener: DialogInterface.OnClickListener
    ) = instance.showMessage(context, title, message, listener)

    /**
     * negativeButtonLabel null keeps the default label of the second button.
     */
    fun showTwoButton(
        context: Context,
        title: String,
        message: String,
        negativeButtonLabel: String?,
        listener: DialogInterface.OnClickListener
    ) = if (negativeButtonLabel == null) {
        instance.showTwoButton(context = context, title = title, message = message, listener = listener)
    } else {
        instance.showTwoButton(
            context = context,
            title = title,
            message = message,
            negativeButtonLabel = negativeButtonLabel,
            listener = listener
        )
    }
}
