/*
 * A ConstraintLayout that nests a carrier enum and exposes pointText. Reading pointText raises
 * UninitializedPropertyAccessException rather than returning a view.
 */
package app.ui.mapping

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class PointCard(
    ctx: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(ctx, attrs) {

    /**
     * Declared order gives Ponta ordinal 0 and Docomo ordinal 1. Reordering the entries changes
     * ordinals and the order returned by values().
     */
    enum class PointCarrier {
        Ponta, Docomo,
    }

    // 内部の view が未初期化のため常に例外になる
    val pointText: LDITextView
        get() = throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
}
