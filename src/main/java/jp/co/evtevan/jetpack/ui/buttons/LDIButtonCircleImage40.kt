/*
 * A circular button showing a replaceable image. It inflates its layout into itself, applies a
 * ripple foreground, then reads the icon (index 1) and enabled flag (index 0) from the
 * ldiButtonCircleImage40 attributes, with LDI_Button_Circle_Image40 as the default style.
 * setEnabled picks the background drawable from the enabled state, and setImage swaps the drawable
 * after construction. setIconTint, also reachable from data binding as ldi_icon_tint, recolors the
 * icon.
 */
package jp.co.evtevan.jetpack.ui.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDIImageView

@BindingMethods(BindingMethod(
    attribute = "ldi_icon_tint",
    method = "setIconTint",
    type = LDIButtonCircleImage40::class
))
class LDIButtonCircleImage40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.LDI_ButtonCircleImage40
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val root: LDIButtonCircleImage40 = LayoutInflater.from(context).inflate(
        R.layout.ldi_button_circle_image40,
        this,
        true
    ) as LDIButtonCircleImage40

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.ldi_button_circle_ripple)
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiButtonCircleImage40,
            defStyleAttr,
            R.style.LDI_Button_Circle_Image40
        ).apply {
            try {
                // A missing attribute yields 0, which is passed straight to setImageResource.
                val resId = getResourceId(1, 0)
                imgIcon.setImageResource(resId)
                isEnabled = getBoolean(0, true)
            } finally {
                // Recycling in finally returns the TypedArray even if reading or applying a value
                // throws.
                recycle()
            }
        }
    }

    val imgIcon: LDIImageView
        get() = root.findViewById(R.id.imgIcon)

    /**
     * ボタンの有効化,無効化を行う
     *
     * @param enabled true - 活性化
     * @param enabled false - 無効化
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background = ContextCompat.getDrawable(
            context,
            if (isEnabled) R.drawable.ldi_button_circle_enable else R.drawable.ldi_button_circle_disable
        )
    }

    /**
     * 描画するアイコンのカラーを変更
     *
     * @param resId ガイドカラーリソースID
     */
    fun setIconTint(@ColorRes resId: Int?) {
        resId?.also {
            // A null resId leaves the current tint. Otherwise the color resource becomes a
            // single-color list, so the icon has the same tint in every state.
            imgIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it))
        }
    }

    /**
     * 表示する画像リソースを指定する
     *
     * @param resId 設定する画像ID
     */
    fun setImage(@DrawableRes resId: Int) {
        imgIcon.setImageResource(resId)
    }
}
