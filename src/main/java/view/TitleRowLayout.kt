package view

import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.widget.LDITextView

@Deprecated(message = "使わないでください!!")
class TitleRowLayout protected constructor() : ConstraintLayout(null) {
    /**
     * Looked up on every read; a missing child fails the non-null type.
     */
    val title: LDITextView
        get() = this.findViewById<LDITextView>(R.id.rowItemTxtTitle)
}
