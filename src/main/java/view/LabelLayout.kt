package view

import android.widget.ProgressBar
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue

/**
 * Nothing here inflates or binds a layout.
 */
@Deprecated(message = "使わないでください!!")
class LabelLayout protected constructor(context: Context) : ConstraintLayout(context) {

    // The backing view is never bound, so these accessors always fail.
    val label1: LDILabelBlue
        get() = throw UninitializedPropertyAccessException("lateinit property view has not been initialized")

    val progressBar: ProgressBar
        get() = throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
}
