/*
 * Lets a HomeActionRunnable serve as a dialog button listener; every click runs it.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.content.DialogInterface

class RunnableClickListener(
    val action: HomeActionRunnable
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.run()
    }
}
