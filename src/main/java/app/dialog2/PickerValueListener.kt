/*
 * Copies each new NumberPicker value into the shared IntRef, so whoever holds the reference reads
 * the latest selection.
 */
package app.dialog2

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

class PickerValueListener(private val selectIndex: Ref.IntRef) :
    NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        selectIndex.element = newVal
    }
}
