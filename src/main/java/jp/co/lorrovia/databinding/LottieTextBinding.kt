/*
 * Binds two labels and two Int values onto a root layout, a Lottie animation view and two text
 * views. Each setter stores its value, sets its own bit in dirtyFlags under the object lock and
 * asks for a rebind. executeBindings then takes and clears all bits in one locked step and updates
 * only the views whose bit, or the full-refresh bit 0x10, is set. The first Int becomes the first
 * text view's visibility, the second Int an animation resource, and the labels become text.
 */
package jp.co.lorrovia.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import jp.co.lorrovia.presentation.view.ViewDefaults
import jp.co.evtevan.jetpack.ui.widget.LDITextView

class LottieTextBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ValuesBinding(
    component,
    view,
    os[0] as ConstraintLayout,
    os[2] as LottieAnimationView,
    os[3] as LDITextView,
    os[1] as LDITextView
) {

    /**
     * Bits: 0x1 first label, 0x2 first value, 0x4 second label, 0x8 second value, 0x10 full
     * refresh; the start value -1 sets every bit, so work is pending before init runs.
     */
    var dirtyFlags = -1L

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null))

    init {
        rootLayout.setTag(null)
        animationView.setTag(null)
        firstTextView.setTag(null)
        secondTextView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit is set, but every mask in executeBindings includes 0x10,
            // so all four views are rebound.
            dirtyFlags = 16L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Ids 7, 8, 15 and 26 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type fails the cast.
        if (7 == variableId) {
            setFirstLabel(variable as String?)
        }
        else if (8 == variableId) {
            setFirstValue(variable as Int?)
        }
        else if (15 == variableId) {
            setSecondLabel(variable as String?)
        }
        else if (26 == variableId) {
            setSecondValue(variable as Int?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setFirstLabel(FirstLabel: String?) {
        this.firstLabel = FirstLabel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    override fun setFirstValue(FirstValue: Int?) {
        this.firstValue = FirstValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }
    override fun setSecondLabel(SecondLabel: String?) {
        this.secondLabel = SecondLabel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }
    override fun setSecondValue(SecondValue: Int?) {
        this.secondValue = SecondValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val FirstLabel = firstLabel
        val FirstValue = firstValue
        val SecondLabel = secondLabel
        val SecondValue = secondValue
        var FirstValueUnboxed = 0
        var SecondValueUnboxed = 0

        // Mask 0x12 is the first-value bit or a full refresh. Example: setFirstValue(null) sets
        // 0x2, the mask matches, the null unboxes to 0, and the first text view gets visibility 0,
        // which is View.VISIBLE.
        if ((dirtyFlags and 0x12L) != 0L) {
            FirstValueUnboxed = ViewDataBinding.safeUnbox(FirstValue)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            SecondValueUnboxed = ViewDataBinding.safeUnbox(SecondValue)
        }
        // Mask 0x18 is the second-value bit or a full refresh; an unset or null value unboxes to 0
        // and leaves the current animation as it is.
        if ((dirtyFlags and 0x18L) != 0L) {
            // read ViewDefaults.DEFAULT_VALUE
            val defaultValue = ViewDefaults.DEFAULT_VALUE
            // 0 means no animation resource
            if (SecondValueUnboxed != 0) {
                this.animationView.setAnimation(SecondValueUnboxed)
            }
        }
        if ((dirtyFlags and 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTextView, FirstLabel)
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            this.firstTextView.setVisibility(FirstValueUnboxed)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, SecondLabel)
        }
    }
}
