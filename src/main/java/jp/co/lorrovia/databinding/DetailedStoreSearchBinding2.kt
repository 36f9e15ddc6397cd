/*
 * Binds the detailed store search screen: three toggle buttons stay in two-way sync with the view
 * model's serviceFlagD, serviceFlagE and serviceFlagF LiveData, and an included row layout and the
 * toggles' images are set once. Setters, LiveData callbacks and invalidateAll only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views they cover. Bit 0x1 is serviceFlagF, 0x2 rowItem, 0x4 serviceFlagD, 0x8
 * serviceFlagE, 0x10 the view model and 0x20 a full invalidation.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import drawable.bindSrcCompatOff
import drawable.bindSrcCompatOn
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchViewModel
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter
import jp.co.evtevan.jetpack.ui.widget.LDIToggleImageButton

/**
 * Slot indices come from mapBindings: slot 10 is the footer button, 9 the list, 5 the included row
 * binding and 2 to 4 the three toggles, matching the indices filled in the companion object.
 */
open class DetailedStoreSearchBinding2 private constructor(
        component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : DetailedStoreSearchBinding(component, root, bindings[10] as LDIButtonFooter, bindings[9] as RecyclerView,
        bindings[5] as StatusTextBinding, bindings[2] as LDIToggleImageButton, bindings[3] as LDIToggleImageButton,
        bindings[4] as LDIToggleImageButton) {
    /**
     * Runs on a user toggle of the first button and writes its checked state into serviceFlagD.
     * With no view model or a null LiveData the change is dropped. The write makes the LiveData
     * notify this binding, which sets 0x4 again.
     */
    val checkedListener1: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg0 = toggleButtonFirst.isChecked
            val viewModel = this@DetailedStoreSearchBinding2.viewModel
            if (viewModel != null) {
                val firstStoreTypeChecked = viewModel.serviceFlagD
                if (firstStoreTypeChecked != null) {
                    firstStoreTypeChecked.setValue(callbackArg0)
                }
            }
        }
    }
    /**
     * Same write-back, for the second toggle and serviceFlagE.
     */
    val checkedListener2: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg0 = toggleButtonSecond.isChecked
            val viewModel = this@DetailedStoreSearchBinding2.viewModel
            if (viewModel != null) {
                val secondStoreTypeChecked = viewModel.serviceFlagE
                if (secondStoreTypeChecked != null) {
                    secondStoreTypeChecked.setValue(callbackArg0)
                }
            }
        }
    }
    /**
     * Same write-back, for the third toggle and serviceFlagF.
     */
    val checkedListener3: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg0 = toggleButtonThird.isChecked
            val viewModel = this@DetailedStoreSearchBinding2.viewModel
            if (viewModel != null) {
                val thirdStoreTypeChecked = viewModel.serviceFlagF
                if (thirdStoreTypeChecked != null) {
                    thirdStoreTypeChecked.setValue(callbackArg0)
                }
            }
        }
    }
    var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, root: View) : this(component, root,
            ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds))

    /**
     * Attaches rowItem to this binding so its bindings run from here, then invalidateAll schedules
     * the first full pass.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        setContainedBinding(rowItem)
        toggleButtonFirst.setTag(null)
        toggleButtonSecond.setTag(null)
        toggleButtonThird.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public final override fun executeBindings() {
        val dirtyFlags: Long
        // The bits are read and cleared together under the lock, so a change flagged while this
        // pass runs stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        val thirdChecked: Boolean
        val firstChecked: Boolean
        val secondChecked: Boolean
        // 0x3d is the union of the three masks below. When none of their bits are set, all three
        // states default to false and none is applied.
        if ((dirtyFlags and 0x3dL) != 0L) {
            // 0x31 covers a full invalidation, a view model change or a serviceFlagF change.
            // Re-registering under localFieldId 0 moves observation to the current view model's
            // LiveData. safeUnbox turns a null view model or a null value into false.
            if ((dirtyFlags and 0x31L) != 0L) {
                val thirdStoreTypeChecked = viewModel?.serviceFlagF
                updateLiveDataRegistration(0, thirdStoreTypeChecked)
                thirdChecked = ViewDataBinding.safeUnbox(thirdStoreTypeChecked?.value)
            } else {
                thirdChecked = false
            }
            // Same for serviceFlagD under localFieldId 2, with bits 0x20, 0x10 and 0x4.
            if ((dirtyFlags and 0x34L) != 0L) {
                val firstStoreTypeChecked = viewModel?.serviceFlagD
                updateLiveDataRegistration(2, firstStoreTypeChecked)
                firstChecked = ViewDataBinding.safeUnbox(firstStoreTypeChecked?.value)
            } else {
                firstChecked = false
            }
            // Same for serviceFlagE under localFieldId 3, with bits 0x20, 0x10 and 0x8.
            if ((dirtyFlags and 0x38L) != 0L) {
                val secondStoreTypeChecked = viewModel?.serviceFlagE
                updateLiveDataRegistration(3, secondStoreTypeChecked)
                secondChecked = ViewDataBinding.safeUnbox(secondStoreTypeChecked?.value)
            } else {
                secondChecked = false
            }
        } else {
            secondChecked = false
            thirdChecked = false
            firstChecked = false
        }
        // Only a full invalidation sets the row texts and the toggles' off and on images, since
        // none of them depend on a variable.
        if ((dirtyFlags and 0x20L) != 0L) {
            rowItem.setBadgeCount(R.drawable.ic_common_area)
            rowItem.setTitle(getRoot().getResources().getString(R.string.detailed_store_search_msg_not_select_area))
            rowItem.setSubtitle(getRoot().getResources().getString(R.string.detailed_store_search_label_select_area))
            toggleButtonFirst.bindSrcCompatOff(R.drawable.ic_shoplogo_lawson)
            toggleButtonFirst.bindSrcCompatOn(R.drawable.ic_shoplogo_lawson_on)
            toggleButtonSecond.bindSrcCompatOff(R.drawable.ic_shoplogo_nl)
            toggleButtonSecond.bindSrcCompatOn(R.drawable.ic_shoplogo_nl_on)
            toggleButtonThird.bindSrcCompatOff(R.drawable.ic_shoplogo_ls100)
            toggleButtonThird.bindSrcCompatOn(R.drawable.ic_shoplogo_ls100_on)
        }
        // The listener is attached before the state is pushed. Example: the user checks the first
        // toggle, checkedListener1 writes true to serviceFlagD, onFieldChange sets 0x4, and the
        // next pass reaches here and sets checked to true.
        if ((dirtyFlags and 0x34L) != 0L) {
            toggleButtonFirst.setCheckedBindingListener(checkedListener1)
            toggleButtonFirst.setChecked(firstChecked)
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            toggleButtonSecond.setCheckedBindingListener(checkedListener2)
            toggleButtonSecond.setChecked(secondChecked)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            toggleButtonThird.setCheckedBindingListener(checkedListener3)
            toggleButtonThird.setChecked(thirdChecked)
        }
        ViewDataBinding.executeBindingsOn(rowItem)
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (rowItem.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Assigns rather than ORs. 0x20 lies in every mask that executeBindings tests, so the whole
     * screen is rebound, including the included row.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        rowItem.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the index the object was registered under: 0, 2 and 3 for the LiveData and 1
     * for rowItem. Any other id is reported as not handled.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeThirdStoreTypeChecked(`object` as MutableLiveData<Boolean?>?, fieldId)
            1 -> return onChangeRowItem(`object` as StatusTextBinding?, fieldId)
            2 -> return onChangeFirstStoreTypeChecked(`object` as MutableLiveData<Boolean?>?, fieldId)
            3 -> return onChangeSecondStoreTypeChecked(`object` as MutableLiveData<Boolean?>?, fieldId)
        }
        return false
    }

    /**
     * A fieldId of 0 marks a new LiveData value. Any other fieldId leaves the flags alone and
     * returns false.
     */
    private fun onChangeThirdStoreTypeChecked(ThirdStoreTypeChecked: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x2, which no mask in executeBindings tests, so the pass it triggers only reaches
     * executeBindingsOn(rowItem).
     */
    private fun onChangeRowItem(RowItem: StatusTextBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeFirstStoreTypeChecked(FirstStoreTypeChecked: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeSecondStoreTypeChecked(SecondStoreTypeChecked: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        rowItem.setLifecycleOwner(lifecycleOwner)
    }

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (54 == variableId) {
            setViewModel(variable as DetailedStoreSearchViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x10 lies in all three toggle masks. A new view model, or null, therefore makes the next
     * pass re-register every LiveData and reapply all three checked states.
     */
    final override fun setViewModel(ViewModel: DetailedStoreSearchViewModel?) {
        mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    companion object {
        /**
         * The inner ConstraintLayout at index 1 includes row_ic_title_subtitle_item into slot 5,
         * which becomes rowItem.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(1, arrayOf("row_ic_title_subtitle_item"), intArrayOf(5),
                    intArrayOf(R.layout.row_ic_title_subtitle_item))
            sViewsWithIds = SparseIntArray()
            // Views found by id land in slots 6 to 10. Slots 9 and 10 go to the superclass as the
            // list and the footer button.
            sViewsWithIds.put(R.id.layoutStoreType, 6)
            sViewsWithIds.put(R.id.labelServiceSectionTitle, 7)
            sViewsWithIds.put(R.id.labelServiceNote, 8)
            sViewsWithIds.put(R.id.recyclerView, 9)
            sViewsWithIds.put(R.id.btnStartSearch, 10)
        }
    }
}
