/*
 * A rectangular outlined footer button with an icon and a text label. Construction inflates the
 * layout into this view and sets a ripple foreground. It then applies the label text (index 1),
 * icon (index 2) and enabled flag (index 0) from styled attributes, with
 * LDI_Button_Footer_Start_Icon_Outlined_Alignment as the default style. The enabled state selects
 * the outline background and is passed on to the label and icon children. setLabel, setImage and
 * setIconTint change the content after construction; this class declares no binding methods.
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
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * フッターボタンIconOutlinedAlignment
 */
class LDIButtonFooterIconOutlinedAlignment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.LDI_ButtonFooterIconOutlinedAlignment
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val root: LDIButtonFooterIconOutlinedAlignment = LayoutInflater.from(context).inflate(
        R.layout.ldi_button_footer_icon_outlined_alignment,
        this,
        true
    ) as LDIButtonFooterIconOutlinedAlignment

    init {
        foreground = ContextCompat.getDrawable(context, R.drawable.selector_constraint_layout_ripple)
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiButtonFooterIconOutlinedAlignment,
            defStyleAttr,
            R.style.LDI_Button_Footer_Start_Icon_Outlined_Alignment
        ).apply {
            try {
                // getString returns null when the attribute is absent, so setLabel then receives
                // null.
                setLabel(getString(1))

                val resId = getResourceId(2, 0)
                imgIcon.setImageResource(resId)
                isEnabled = getBoolean(0, true)
            } finally {
                recycle()
            }
        }
    }

    val imgIcon: LDIImageView
        get() = root.findViewById(R.id.imgIcon)

    /**
     * Like imgIcon, each read of label runs a fresh findViewById on root instead of caching the
     * view.
     */
    val label: LDITextView
        get() = root.findViewById(R.id.label)

    /**
     * ラベル文言を設定する
     *
     * @param text ラベル文言
     */
    fun setLabel(text: String?) {
        label.text = text
    }

    /**
     * ボタンの有効化,無効化を行う
     *
     * @param enabled true - 活性
     * @param enabled false - 非活性
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background = ContextCompat.getDrawable(
            context,
            if (isEnabled) R.drawable.ldi_button_rectangle_outlined_lawsonblue else R.drawable.ldi_button_rectangle_outlined_gray300
        )
        // The children are given this view's enabled state. Without these two lines they would
        // keep whatever state they already had while the background changed.
        label.isEnabled = isEnabled
        imgIcon.isEnabled = isEnabled
    }

    /**
     * 描画するアイコンのカラーを変更
     *
     * @param resId ガイドカラーリソースID
     */
    fun setIconTint(@ColorRes resId: Int?) {
        // A null resId skips the update. A color resource is resolved through the context's theme
        // into a single-color tint list.
        resId?.let {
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
