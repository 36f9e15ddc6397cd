/*
 * A large circular icon that takes its drawable (index 2), an optional tint (index 1) and the
 * enabled flag (index 0) from the ldiBigCircleIcon attributes at construction, with
 * LDI_BigCircleIcon as the default style. It keeps the inherited setEnabled, so the enabled flag
 * changes no background here. setIconTint lets data binding recolor the icon later through
 * ldi_icon_tint.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

@BindingMethods(
    BindingMethod(
        attribute = "ldi_icon_tint",
        method = "setIconTint",
        type = LDIBigCircleIcon::class
    )
)
class LDIBigCircleIcon @JvmOverloads constructor(
    context:Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.LDI_BigCircleIcon
): ConstraintLayout(context, attrs, defStyleAttr) {
    private val root: LDIBigCircleIcon = LayoutInflater.from(context).inflate(
        R.layout.ldi_big_circle_icon, this, true
    ) as LDIBigCircleIcon

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_ripple)
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiBigCircleIcon,
            defStyleAttr,
            R.style.LDI_BigCircleIcon
        ).apply {
            try {
                val resId = getResourceId(2, 0)
                isEnabled = getBoolean(0, true)
                imgIcon.setImageResource(resId)
                // The tint is applied only when index 1 is set, so a layout without it keeps the
                // tint from the inflated layout. lawsonBlue is only the fallback if the value
                // cannot be read as a color.
                if (hasValue(1)) {
                    imgIcon.imageTintList = ColorStateList.valueOf(
                        getColor(
                            1,
                            ContextCompat.getColor(context, R.color.lawsonBlue)
                        )
                    )
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * The view is looked up on root on every access. This works inside init because the property
     * has no backing field and root is already assigned.
     */
    val imgIcon: LDIImageView get() = root.findViewById(R.id.imgIcon)

    /**
     * 描画するアイコンのカラーを変更
     *
     * @param resId ガイドカラーリソースID
     */
    fun setIconTint(@ColorRes resId: Int?) {
        resId?.also {
            imgIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }
    }
}
