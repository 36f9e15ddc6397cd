/*
 * Deprecated row layout whose title getter searches this view's descendants for rowItemTxtTitle on
 * every access, with no caching.
 */
package view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.widget.LDITextView

@Deprecated(message = "使わないでください!!")
class TitleRowLayout protected constructor(context: Context) : ConstraintLayout(context) {
    val title: LDITextView
        get() = this.findViewById<LDITextView>(R.id.rowItemTxtTitle)
}
