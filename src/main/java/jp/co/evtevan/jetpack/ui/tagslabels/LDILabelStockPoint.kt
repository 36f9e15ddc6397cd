/*
 * A label with a stock point number whose text appearance depends on a point card type.
 * Construction inflates the layout and applies the point text (index 0) and card type code (index
 * 1) from the ldiLabelStockPoint attributes, with LDI_LabelStockPoint as the default style. Unlike
 * the circle views, it sets no ripple foreground. Data binding reaches setLabel, setPointMode and
 * setPoints through ldi_point_label, ldi_point_card_type and android:text.
 */
package jp.co.evtevan.jetpack.ui.tagslabels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView

@BindingMethods(
    BindingMethod(
        attribute = "ldi_point_label",
        method = "setLabel",
        type = LDILabelStockPoint::class
    ),
    BindingMethod(
        attribute = "ldi_point_card_type",
        method = "setPointMode",
        type = LDILabelStockPoint::class
    ),
    BindingMethod(attribute = "android:text", method = "setPoints", type = LDILabelStockPoint::class)
)
class LDILabelStockPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.LDI_LabelStockPoint
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * ポイントカードタイプ
     */
    enum class PointCardType2(val code: Int) {
        Ponta(1),
        Docomo(2)
    }

    private val root = LayoutInflater.from(context).inflate(
        R.layout.ldi_label_stock_point, this, true
    ) as LDILabelStockPoint

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.StyleableAttrs.ldiLabelStockPoint,
            defStyleAttr,
            R.style.LDI_LabelStockPoint
        ).apply {
            try {
                val point = getString(0)
                val cardTypeCode = getInt(1, 1)
                setPoints(point)

                // firstOrNull yields null for an unknown code, so setPointMode is skipped and the
                // layout's appearance stays. The default code 1 selects Ponta.
                PointCardType2.values().firstOrNull {
                    it.code == cardTypeCode
                }?.also {
                    setPointMode(it)
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * This property reads the view whose id is label.
     */
    val labelPoint: LDITextView get() = root.findViewById(R.id.label)
    val txtPoint: LDITextView get() = root.findViewById(R.id.txtPoint)

    /**
     * This overload takes a string resource ID. Data binding picks between the two setLabel
     * overloads by the type of the bound value.
     */
    fun setLabel(@StringRes resId: Int?) {
        labelPoint.setTextResourceId(resId)
    }

    fun setLabel(label: String?) {
        // A null label falls back to the ldi_label_stock_point_label string instead of clearing
        // the text.
        labelPoint.text = label ?: context.getString(R.string.ldi_label_stock_point_label)
    }

    fun setPointMode(pointMode: PointCardType2?) {
        // A null or unmatched value falls through to the Ponta style, so every call sets a text
        // appearance. Docomo selects LabelPointDPoint.
        val resId = when (pointMode) {
            PointCardType2.Ponta -> {
                R.style.LabelPointPonta
            }
            PointCardType2.Docomo -> {
                R.style.LabelPointDPoint
            }
            else -> {
                R.style.LabelPointPonta
            }
        }
        // The text appearance is applied after the text is set, and it restyles whatever number
        // txtPoint already shows.
        TextViewCompat.setTextAppearance(txtPoint, resId)
    }

    fun setPoints(points: String?) {
        txtPoint.text = points
    }
}
