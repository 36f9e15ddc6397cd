/*
 * Maps a toolbar navigation click to onBackPressed for BACK and EXIT, or to finish for CLOSE; any
 * other type value also calls onBackPressed.
 */
package jp.co.lorrovia.presentation.scenes

import android.view.View

class ToolbarClickListener(val base: ActivityBase, val type: Int) : View.OnClickListener {
    companion object {
        const val BACK = 0
        const val CLOSE = 1
        const val EXIT = 2
    }

    override fun onClick(v: View) {
        when (type) {
            BACK -> base.onBackPressed()
            CLOSE -> base.finish()
            EXIT -> base.onBackPressed()
            else -> base.onBackPressed()
        }
    }
}
