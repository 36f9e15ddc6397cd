/*
 * Binds an integer to an LDIQuantity and reports txtQuantity text changes back through the inverse
 * binding listener. Each bind swaps the previously tracked watcher for a new one, then pushes the
 * value with setQuantity.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil

import jp.bravovel.calbeza.R
import jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity

/**
 * Data Bindings の LDIQuantity 対応
 * テキストが変わった時だけ変更を通知する
 */
@BindingAdapter(
    value = ["ldi_quantity", "ldi_quantityAttrChanged"],
    requireAll = false
)
fun bindQuantity(quantity: LDIQuantity, value: Int, changeListener: InverseBindingListener?) {
    val newListener: TextWatcher = object : TextWatcher {
        // Captured in beforeTextChanged so onTextChanged can skip callbacks where the text ends up
        // unchanged.
        private var previousText: String? = null

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            this.previousText = charSequence.toString()
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // For example, replacing "5" with "5" fires the watcher but notifies nothing.
            if (this.previousText != charSequence.toString()) {
                changeListener?.onChange()
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    // 古いイベントを削除 null でもよい
    val oldListener = ListenerUtil.trackListener(quantity, newListener, R.id.textWatcher)
    quantity.txtQuantity.apply {
        // Removing the old watcher first keeps repeated binds from stacking watchers that would
        // each fire onChange.
        oldListener?.apply(this::removeTextChangedListener)
        addTextChangedListener(newListener)
    }

    // setter を直接使う
    quantity.setQuantity(value)
}
