/*
 * Builds a non-clickable rounded (M) text label with the same seven modes and the same colour
 * pairings as the L-size label. It differs only in its style attribute, style resource and
 * drawables. The init block maps one integer attribute to a mode through applyMode, which callers
 * may call again to restyle the label.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * 【UI共通】丸角 (中)ラベルコンポーネント
 *
 * @param context 親レイアウトの Context
 * @param attrs XML側 レイアウト指定用AttributeSet(null可)
 *
 */
// defStyleAttr は使用せず、常に R.attr.LDI_RoundedM をスーパークラスへ渡す
class LDIRoundedM(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LDITextView(context, attrs, R.attr.LDI_RoundedM) {

    /**
     * Numbered 1 to 7. init compares these numbers with the attribute value, so they must remain
     * unique and match the values used in XML.
     */
    enum class RoundedMLabelMode(val styleValue: Int) {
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
        // Looks up the ldiRoundedM styleable, with R.style.LDI_RoundedM as the fallback style;
        // defStyleAttr is 0 here.
        val a = context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.ldiRoundedM, 0, R.style.LDI_RoundedM)

        isClickable = false

        try {
            // With nothing set, the default 1 applies FilledRed. A value of 0 or 8 matches no
            // entry, so applyMode is skipped and the superclass background and text colour remain.
            a.getInt(0, 1).let { styleValue ->
                RoundedMLabelMode.values().forEach {
                    if (it.styleValue == styleValue) {
                        applyMode(it)
                    }
                }
            }
        } finally {
            // finally guarantees the TypedArray is recycled even if applyMode throws.
            a.recycle()
        }
    }

    fun applyMode(mode: RoundedMLabelMode) {
        // The text colour is set inside each branch before background is assigned that branch's
        // drawable. A null drawable clears the background.
        background = when (mode) {
            RoundedMLabelMode.FilledRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_filled_red)
            }
            RoundedMLabelMode.FilledLightPink -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_filled_lightpink)
            }
            RoundedMLabelMode.FilledGray300 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_filled_gray300)
            }
            RoundedMLabelMode.FilledGray400 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_filled_gray400)
            }
            RoundedMLabelMode.FilledGray100 -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_filled_gray100)
            }
            RoundedMLabelMode.FilledBlue100 -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_filled_blue100)
            }
            RoundedMLabelMode.OutlinedRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rounded_m_outlined_red)
            }
        }
    }
}
