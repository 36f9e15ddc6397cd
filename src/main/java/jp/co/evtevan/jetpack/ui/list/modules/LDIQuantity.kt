/*
 * Quantity stepper made from an inflated layout, with a text field between a minus image and a
 * plus image. The displayed text is the only store of the quantity. setQuantity clamps each value
 * into the minimum–maximum range read from styled attributes and writes it. It fires the change
 * listener only when the text actually changes. Clicks on the minus and plus images go to
 * MinusClickListener and PlusClickListener, which both receive this view.
 */
package jp.co.evtevan.jetpack.ui.list.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.lorrovia.android.R
import jp.co.evtevan.jetpack.ui.ResourceIds
import jp.co.evtevan.jetpack.ui.widget.LDITextView
import app.databinding.MinusClickListener
import app.databinding.PlusClickListener

class LDIQuantity : ConstraintLayout {
    private var changeListener: ((LDIQuantity, Int) -> Unit)? = null
    private var minimum = Int.MIN_VALUE
    private var maximum = Int.MAX_VALUE
    /**
     * Each child getter calls findViewById on every access instead of caching the view.
     */
    internal val txtQuantity: LDITextView get() = this.view.findViewById(R.id.txtQuantity)
    private val imgQuantityMinus: ImageView get() = this.view.findViewById(R.id.imgQuantityMinus)
    private val imgQuantityPlus: ImageView get() = this.view.findViewById(R.id.imgQuantityPlus)
    /**
     * Assigned once in the constructor; with attachToRoot true, inflate returns the root, so this
     * holds this same instance.
     */
    private lateinit var view: LDIQuantity

    /**
     * Parses the displayed text on each read, so it reflects the last value written by
     * setQuantity.
     */
    val quantity: Int get() = Integer.parseInt(txtQuantity.text.toString())

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0) {
        view = LayoutInflater.from(this.context)
            .inflate(R.layout.ldi_quantity, this, true) as LDIQuantity

        // Index 0 is the maximum, index 1 the minimum and index 2 the initial quantity. Both
        // bounds are read before setQuantity so that the initial value is clamped, and the initial
        // value defaults to minimum when absent.
        this.context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.LDIQuantity, 0, R.style.LDI_Quantity).run {
            try {
                maximum = getInt(0, maximum)
                minimum = getInt(1, minimum)
                // No listener can be registered yet, so this first set fires no callback.
                setQuantity(getInt(2, minimum))

                imgQuantityMinus.setOnClickListener(MinusClickListener(this@LDIQuantity))
                imgQuantityPlus.setOnClickListener(PlusClickListener(this@LDIQuantity))
            } finally {
                recycle()
            }
        }
    }

    /**
     * 数量に変更があった場合に呼び出されるリスナーを設定します。
     * @param onChangeQuantityListener リスナー
     */
    fun setOnChangeQuantityListener(onChangeQuantityListener: (LDIQuantity, Int) -> Unit) {
        this.changeListener = onChangeQuantityListener
    }

    /**
     * 数量を設定します。
     * @param value 数量
     */
    fun setQuantity(value: Int) {
        // Maximum is checked first, then minimum: with minimum 1 and maximum 10, 15 shows "10", 0
        // shows "1" and 4 shows "4".
        val txt = if (maximum >= value) {
            if (value >= minimum) {
                value.toString()
            } else {
                minimum.toString()
            }
        } else {
            maximum.toString()
        }
        // Setting 15 again while "10" is already shown produces the same text, so nothing is
        // written and no callback fires.
        if (txtQuantity.text.toString() != txt) {
            txtQuantity.text = txt

            // The listener receives the clamped value, not the requested one.
            changeListener?.invoke(this, Integer.parseInt(txt))
        }
    }
}
