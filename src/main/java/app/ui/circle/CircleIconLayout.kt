/*
 * ConstraintLayout that switches its background between the enabled and disabled circle-48
 * drawables each time setEnabled is called. It exposes the inner image view through imgIcon.
 */
package app.ui.circle

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

class CircleIconLayout(context: Context) : ConstraintLayout(context) {
    // Never assigned, so reading imgIcon throws UninitializedPropertyAccessException
    private lateinit var view: LDIImageView

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super so the drawable matches the stored state; no background is
        // chosen until setEnabled is first called.
        if (isEnabled) {
            setBackground(ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_48_enable))
        } else {
            setBackground(ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_48_disable))
        }
    }

    val imgIcon: LDIImageView
        get() = view
}
