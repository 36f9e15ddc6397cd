/*
 * Round button built from an inflated layout. The constructor inflates the layout into itself,
 * puts a ripple in the foreground, then reads the icon and the enabled flag from the styled
 * attributes. The icon goes into the inflated image view. Setting enabled also swaps the
 * background between the enabled and disabled drawables.
 */
package jp.co.evtevan.jetpack.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

/**
 * Round action button (for example "current location" on a map); it takes the same attributes as
 * [LDIButtonCircle].
 */
class LDIButtonCircleAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.LDI_ButtonCircle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is declared above the init block so the layout is inflated before init looks up
     * imgIcon. Inflating with attachToRoot true returns this view itself, hence the cast.
     */
    private val root: LDIButtonCircleAction = LayoutInflater.from(context).inflate(
        R.layout.ldi_button_circle_action,
        this,
        true
    ) as LDIButtonCircleAction

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_ripple)
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiButtonCircle,
            defStyleAttr,
            R.style.LDI_Button_Circle
        ).apply {
            try {
                imgIcon.setImageResource(getResourceId(1, 0))
                // This goes through the overridden setEnabled, so a new view always ends up with
                // one of the two backgrounds, even when the flag stays true.
                isEnabled = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
    }

    val imgIcon: LDIImageView
        get() = root.findViewById(R.id.imgIcon)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background = ContextCompat.getDrawable(
            context,
            if (isEnabled) R.drawable.ldi_button_circle_enable else R.drawable.ldi_button_circle_disable
        )
    }
}
