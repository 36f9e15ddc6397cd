/*
 * Builds a non-clickable rounded (L) text label styled by one of seven modes, each pairing a text
 * colour with a background drawable. The init block reads an integer attribute and applies the
 * enum entry whose styleValue equals it. applyMode stays public so callers can restyle the label
 * later.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * 【UI共通】丸角(L)ラベルコンポーネント
 *
 * @param context 親レイアウトの Context
 * @param attrs XML側 レイアウト指定用AttributeSet(null可)
 *
 */
// defStyleAttr は使用せず、常に R.attr.LDI_RoundedL をスーパークラスへ渡す
class LDIRoundedL(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LDITextView(context, attrs, R.attr.LDI_RoundedL) {

    /**
     * init matches the values 1 to 7 by number; any other value from XML selects no mode.
     */
    enum class RoundedLLabelMode(val styleValue: Int) {
        FilledRed(1),
        FilledLightPink(2),
        FilledGray300(3),
        FilledGray400(4),
        FilledGray100(5),
        FilledBlue100(6),
        OutlinedRed(7)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Defaults come from R.style.LDI_RoundedL with defStyleAttr 0, so attributes missing from
        // the XML fall back to that style.
        val a = context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.ldiRoundedL, 0, R.style.LDI_RoundedL)

        isClickable = false

        try {
            // The default 1 means FilledRed when the attribute is unset everywhere. For example, a
            // value of 7 gives red text on the outlined red drawable.
            a.getInt(0, 1).let { styleValue ->
                RoundedLLabelMode.values().forEach {
                    if (it.styleValue == styleValue) {
                        applyMode(it)
                    }
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a resource lookup in
            // applyMode throws.
            a.recycle()
        }
    }

    fun applyMode(mode: RoundedLLabelMode) {
        // Each branch sets the text colour first, then yields the drawable that becomes the
        // background and replaces the previous one. The when is exhaustive, so a new entry needs
        // its own branch.
        background = when (mode) {
            RoundedLLabelMode.FilledRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_filled_red)
            }
            RoundedLLabelMode.FilledLightPink -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_filled_lightpink)
            }
            RoundedLLabelMode.FilledGray300 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_filled_gray300)
            }
            RoundedLLabelMode.FilledGray400 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_filled_gray400)
            }
            RoundedLLabelMode.FilledGray100 -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_filled_gray100)
            }
            RoundedLLabelMode.FilledBlue100 -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_filled_blue100)
            }
            RoundedLLabelMode.OutlinedRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_l_outlined_red)
            }
        }
    }
}
