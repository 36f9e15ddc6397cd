/*
 * Builds alert dialogs in the LDI_AlertDialog style. A shared companion DialogHelper2 offers
 * one-call helpers that build and show a dialog and return nothing. Both helpers make the dialog
 * non-cancelable, so back presses and outside touches do not dismiss it, and only its buttons
 * close it.
 */
package app.dialog4

import android.content.Context
import android.content.DialogInterface
import jp.co.lorrovia.android.R
import k2.b_2

class SimpleAlertDialogBuilder : b_2 {
    constructor(context: Context) : this(context, 0)
    constructor(context: Context, themeResId: Int) : super(context, R.style.LDI_AlertDialog)

    companion object {
        val helper: DialogHelper2 = DialogHelper2()
    }

    class DialogHelper2 {
        fun showMessage(
            context: Context,
            title: String,
            message: CharSequence,
            listener: DialogInterface.OnClickListener
        ) {
            SimpleAlertDialogBuilder(context)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .show()
        }

        fun showTwoButton(
            context: Context,
            title: String,
            message: String,
            positiveButtonLabel: String = "OK",
            negativeButtonLabel: String = "CANCEL",
            listener: DialogInterface.OnClickListener
        ) {
            SimpleAlertDialogBuilder(context)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(positiveButtonLabel, listener)
                .setNegativeButton(negativeButtonLabel, listener)
                .show()
        }
    }
}
