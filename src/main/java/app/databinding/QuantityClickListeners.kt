/*
 * Steps an LDIQuantity's shown number by one, reading it from txtQuantity and passing the new
 * value to setQuantity.
 */
package app.databinding

import android.view.View
import jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity

/**
 * 数量を1減らす。下限は LDIQuantity.setQuantity が丸める
 */
class MinusClickListener(private val quantity: LDIQuantity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Empty or non-integer text gives null and the click is ignored, while "3" becomes 2.
        val current = quantity.txtQuantity.text.toString().toIntOrNull() ?: return
        quantity.setQuantity(current - 1)
    }
}

/**
 * 数量を1増やす。上限は LDIQuantity.setQuantity が丸める
 */
class PlusClickListener(private val quantity: LDIQuantity) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = quantity.txtQuantity.text.toString().toIntOrNull() ?: return
        quantity.setQuantity(current + 1)
    }
}
