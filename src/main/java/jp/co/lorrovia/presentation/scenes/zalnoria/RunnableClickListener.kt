/*
 * Runs the wrapped ZalnoriaActionRunnable on any dialog click, ignoring the dialog and the button
 * pressed.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import android.content.DialogInterface

class RunnableClickListener(event: ZalnoriaActionRunnable) : DialogInterface.OnClickListener {
    val event: Runnable = event

    override fun onClick(dialog: DialogInterface, which: Int) {
        event.run()
    }
}
