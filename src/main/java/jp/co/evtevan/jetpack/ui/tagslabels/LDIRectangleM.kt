/*
 * Builds a non-clickable rectangular text label whose background drawable and text colour come
 * from one of a fixed set of modes. The init block reads one integer from the styled attributes,
 * finds the enum entry with that styleValue and hands it to applyMode. Callers may call applyMode
 * again later to restyle the label. applyMode is the only place a colour is paired with a
 * drawable, so each mode sets both together.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

/**
 * 【UI共通】四角形(M)ラベルコンポーネント
 *
 * @param context 親レイアウトの Context
 * @param attrs XML側 レイアウト指定用AttributeSet(null可)
 *
 */
// defStyleAttr は使用せず、常に R.attr.LDI_RectangleM をスーパークラスへ渡す
class LDIRectangleM(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LDITextView(context, attrs, R.attr.LDI_RectangleM) {

    /**
     * init matches on styleValue, not on ordinal, so entries can be reordered, but the values must
     * stay unique: duplicates would each be applied in declaration order, and the last one would
     * win.
     */
    enum class RectangleLabelMode(val styleValue: Int) {
        FilledRed(1),
        FilledLawsonPink(2),
        FilledGray300(3),
        FilledGray400(4),
        FilledGray100(5),
        FilledBlue100(6),
        FilledBlue400(7),
        FilledLawsonBlue(8),
        FilledLightPink(9),
        OutlinedRed(10),
        OutlinedLawsonPink(11),
        OutlinedLawsonBlue(12),
        OutlinedGray300(13),
        OutlinedGray400(14),
        FilledGray100TextRed(15)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Runs after the LDITextView constructor, so the clickability, background and text colour set
     * here override whatever the superclass and its style applied.
     */
    init {
        val a = context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.ldiRectangleM, 0, R.style.LDI_RectangleM)

        // applyMode never touches clickability, so the label stays non-clickable whatever mode is
        // chosen.
        isClickable = false

        try {
            // Index 0 is the first attribute in the styleable array. When neither the XML nor
            // R.style.LDI_RectangleM sets it, the default 1 selects FilledRed. A value with no
            // entry, such as 0 or 16, calls applyMode not at all and leaves the superclass look in
            // place.
            a.getInt(0, 1).let { styleValue ->
                RectangleLabelMode.values().forEach {
                    if (it.styleValue == styleValue) {
                        applyMode(it)
                    }
                }
            }
        } finally {
            // Placed in finally so the TypedArray is recycled even when applyMode throws, for
            // example on a missing colour or drawable resource.
            a.recycle()
        }
    }

    fun applyMode(mode: RectangleLabelMode) {
        // This when is an exhaustive expression, so adding an entry without a branch fails to
        // compile. Each branch sets the text colour as a side effect, then yields the drawable
        // assigned to background, which replaces any earlier one. A null drawable leaves the label
        // with no background.
        background = when (mode) {
            // Example: an XML value of 1, or no value at all, lands here, giving grayScale50 text
            // on the filled red drawable.
            RectangleLabelMode.FilledRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_red)
            }
            RectangleLabelMode.FilledLawsonPink -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_lawsonpink)
            }
            RectangleLabelMode.FilledGray300 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_gray300)
            }
            RectangleLabelMode.FilledGray400 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_gray400)
            }
            RectangleLabelMode.FilledGray100 -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_gray100)
            }
            RectangleLabelMode.FilledBlue100 -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_blue100)
            }
            RectangleLabelMode.FilledBlue400 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_blue400)
            }
            RectangleLabelMode.FilledLawsonBlue -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale50))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_lawsonblue)
            }
            RectangleLabelMode.FilledLightPink -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_lightpink)
            }
            RectangleLabelMode.OutlinedRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_outlined_red)
            }
            RectangleLabelMode.OutlinedLawsonPink -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonPink))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_outlined_lawsonpink)
            }
            RectangleLabelMode.OutlinedLawsonBlue -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonBlue))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_outlined_lawsonblue)
            }
            RectangleLabelMode.OutlinedGray300 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale300))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_outlined_gray300)
            }
            RectangleLabelMode.OutlinedGray400 -> {
                setTextColor(ContextCompat.getColor(context, R.color.grayScale400))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_outlined_gray400)
            }
            // Belongs to the same gray100 fill family as FilledGray100, but uses its own drawable
            // named for a gray200 outline and sets red rather than blue text.
            RectangleLabelMode.FilledGray100TextRed -> {
                setTextColor(ContextCompat.getColor(context, R.color.lawsonRed))
                ContextCompat.getDrawable(context, R.drawable.ldi_label_rectangle_filled_gray100_outlined_gray200)
            }
        }
    }
}
