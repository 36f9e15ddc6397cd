/*
 * Binds a single toggle image button. badgeCount and selectedIndex are passed to the button's off
 * and on image setters, and the MutableLiveData checkedState is kept in two-way sync with its
 * checked state. Bit 0x1 marks a checkedState change, 0x2 badgeCount, 0x4 selectedIndex and 0x8 a
 * full invalidation; executeBindings takes and clears these bits under the lock. checkedListener
 * carries a user toggle into the LiveData, whose notification sets 0x1 so that the next pass
 * pushes the value back.
 */
package jp.co.lorrovia.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import drawable.bindSrcCompatOff
import drawable.bindSrcCompatOn
import jp.co.evtevan.jetpack.ui.widget.LDIToggleImageButton

open class ToggleImageButtonBinding private constructor(
        component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ToggleButtonBinding(component, root, bindings[1] as LDIToggleImageButton) {
    // Writes the button's checked state back into checkedState
    val checkedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg0 = toggleButton.isChecked
            val viewModelCheckedState = checkedState
            // A null checkedState drops the user's change.
            if (viewModelCheckedState != null) {
                viewModelCheckedState.setValue(callbackArg0)
            }
        }
    }
    /**
     * Starts with every bit set; the init block then replaces them with 0x8 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, root: View) : this(component, root,
            ViewDataBinding.mapBindings(component, root, 2, null, null))

    init {
        toggleButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val badgeCount = this.badgeCount
        val selectedIndex = this.selectedIndex
        val checkedState = this.checkedState
        // Each mask is its own bit plus 0x8, so a full invalidation applies all three. safeUnbox
        // turns a null Int into 0. For example, setBadgeCount(null) sets 0x2 and the next pass
        // calls bindSrcCompatOff(0).
        val badgeCountChanged = dirtyFlags and 0xaL
        var checked = false
        val badgeCountValue = if (badgeCountChanged != 0L) ViewDataBinding.safeUnbox(badgeCount) else 0
        val selectedIndexChanged = dirtyFlags and 0xcL
        val selectedIndexValue = if (selectedIndexChanged != 0L) ViewDataBinding.safeUnbox(selectedIndex) else 0
        val checkedStateChanged = dirtyFlags and 0x9L
        if (checkedStateChanged != 0L) {
            // A null LiveData or a null value unboxes to false.
            checked = ViewDataBinding.safeUnbox(checkedState?.value)
        }
        if (badgeCountChanged != 0L) {
            toggleButton.bindSrcCompatOff(badgeCountValue)
        }
        if (selectedIndexChanged != 0L) {
            toggleButton.bindSrcCompatOn(selectedIndexValue)
        }
        if (checkedStateChanged != 0L) {
            // The listener is attached before the state is pushed, on each pass that touches
            // checkedState.
            toggleButton.setCheckedBindingListener(checkedListener)
            toggleButton.setChecked(checked)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns 0x8 instead of OR-ing it in; every mask includes 0x8.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only localFieldId 0 is observed: the checkedState LiveData registered in setCheckedState.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCheckedState(`object` as MutableLiveData<Boolean?>?, fieldId)
        }
        return false
    }

    /**
     * A fieldId of 0 signals a new LiveData value and sets 0x1, so the next pass reads that value.
     */
    private fun onChangeViewModelCheckedState(ViewModelCheckedState: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Id 16 is badgeCount, 42 selectedIndex and 41 checkedState; any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (16 == variableId) {
            setBadgeCount(variable as Int?)
        } else if (42 == variableId) {
            setSelectedIndex(variable as Int?)
        } else if (41 == variableId) {
            setCheckedState(variable as MutableLiveData<Boolean?>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setBadgeCount(BadgeCount: Int?) {
        mBadgeCount = BadgeCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    final override fun setCheckedState(CheckedState: MutableLiveData<Boolean?>?) {
        // Registration comes before the field is replaced, so observation moves to the new
        // LiveData and its later changes set 0x1.
        updateLiveDataRegistration(0, CheckedState)
        mCheckedState = CheckedState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    final override fun setSelectedIndex(SelectedIndex: Int?) {
        mSelectedIndex = SelectedIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(42)
        super.requestRebind()
    }
}
