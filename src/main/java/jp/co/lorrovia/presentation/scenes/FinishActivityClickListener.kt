/*
 * Dialog click listener that finishes the given activity, whichever button was pressed.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.DialogInterface

class FinishActivityClickListener(private val activity: ActivityBase, private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
