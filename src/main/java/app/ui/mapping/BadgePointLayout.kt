/*
 * A ConstraintLayout with no added behaviour. Its two-argument constructor is the one XML
 * inflation calls.
 */
package app.ui.mapping

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class BadgePointLayout(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs) {
}
