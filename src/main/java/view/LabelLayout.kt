package view

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelBlue

/**
 * The superclass gets a null context, and nothing here inflates or binds a layout.
 */
@Deprecated(message = "使わないでください!!")
class LabelLayout protected constructor() : ConstraintLayout(null) {

    // The backing view is never bound, so these accessors always fail.
    val label1: LDILabelBlue
        get() = throw UninitializedPropertyAccessException("lateinit property view has not been initialized")

    val progressBar: ProgressBar
        get() = throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
}
