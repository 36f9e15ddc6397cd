/*
 * Binds the topics layout to a TopicsViewModel through two LiveData. emptyVisibility sets the
 * visibility of rootLayout, and pickupBannerEventView sets the visibility and app-bar scroll flags
 * of topicsList. Change callbacks and the setter OR bits into dirtyFlags under a lock and request
 * a rebind. executeBindings takes and clears the bits and re-reads only the LiveData whose mask
 * they hit.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.home.pickupbanner.PickupBannersUiModel
import jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel
import jp.co.lorrovia.presentation.view.ViewBindingAdapters
import jp.co.lorrovia.utils.Event2

class TopicsViewBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : TopicsBinding(
    component, root,
    os[1] as RecyclerView?, os[2] as ConstraintLayout?, os[4] as TabLayout?, os[6] as RecyclerView?
) {
    /**
     * Bits: 1 is emptyVisibility, 2 is pickupBannerEventView, 4 means the view model was replaced
     * and 8 means a full invalidation. invalidateAll in init overwrites the -1 start value with 8.
     */
    var dirtyFlags: Long = -1

    init {
        (os[0] as CoordinatorLayout).setTag(null)
        topicsList.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Builds a 7-slot array: topContents, tabLayout, divider and topicsRecyclerView go to slots 3
     * to 6. Slots 0 to 2 hold the CoordinatorLayout root, topicsList and rootLayout.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root,
        ViewDataBinding.mapBindings(
            component,
            root,
            7,
            null,
            sViewsWithIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    /**
     * Mask 13 is bits 1, 4 and 8 and drives rootLayout; mask 14 is bits 2, 4 and 8 and drives
     * topicsList. Each LiveData is registered again whenever its block runs, so a swapped view
     * model is observed from then on.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModel1 = viewModel
        var borrowed: Int? = null
        var androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibility: Int = 0
        var androidDatabindingViewDataBindingSafeUnboxToInt: Int = 0
        if (dirtyFlags and 15L != 0L) {
            if (dirtyFlags and 13L != 0L) {
                val viewModelGetEmptyVisibility = viewModel1?.emptyVisibility
                updateLiveDataRegistration(0, viewModelGetEmptyVisibility)
                // A null view model, LiveData or value unboxes to 0, which is View.VISIBLE.
                androidDatabindingViewDataBindingSafeUnboxToInt =
                    ViewDataBinding.safeUnbox(viewModelGetEmptyVisibility?.value as Int?)
            }
            if (dirtyFlags and 14L != 0L) {
                val viewModelGetPickupBannerEventView = viewModel1?.pickupBannerEventView
                updateLiveDataRegistration(1, viewModelGetPickupBannerEventView)
                // borrowed stays null when the event, its content or listVisibility is null. It is
                // used again when the list's visibility is set.
                val androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibilityManaged =
                    viewModelGetPickupBannerEventView?.value as Event2<*>?
                if (androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibilityManaged != null) borrowed =
                    (androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibilityManaged.content as PickupBannersUiModel?)?.listVisibility
                // Example: listVisibility 8 (GONE) gives scroll flags 0 and list visibility 8. A
                // value of 4 gives flags 1 and visibility 4, and no event gives flags 1 and
                // View.VISIBLE.
                androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibility =
                    borrowed ?: 0
                // Scrolls with the app bar only while the list is not gone
                androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibility =
                    if (androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibility == View.GONE) 0 else 1
            }
        }
        if (dirtyFlags and 14L != 0L) {
            val javaLangObjectRawTypeDevelopBindingAdapters =
                ViewBindingAdapters.DEFAULT_VALUE
            val topicsListLayoutParams = topicsList.layoutParams
            // Scroll flags are applied only when the list has AppBarLayout.LayoutParams; its
            // visibility is set either way.
            if (topicsListLayoutParams is AppBarLayout.LayoutParams)
                topicsListLayoutParams.setScrollFlags(
                    androidDatabindingViewDataBindingSafeUnboxToEvent2ContentPojoTopicsListVisibility
                )
            topicsList.setVisibility(borrowed ?: View.VISIBLE)
        }
        if (dirtyFlags and 13L != 0L) {
            rootLayout.setVisibility(androidDatabindingViewDataBindingSafeUnboxToInt)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * Slot 0 is emptyVisibility and slot 1 is pickupBannerEventView, matching the ids passed to
     * updateLiveDataRegistration; any other slot returns false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelEmptyVisibility(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelPickupBannerEventView(
                `object` as LiveData<*>?,
                fieldId
            )
        }
        return false
    }

    /**
     * Sets bit 1 and returns true only for fieldId 0, so a rebind is scheduled; any other field id
     * is ignored.
     */
    private fun onChangeViewModelEmptyVisibility(
        viewModelEmptyVisibility: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * This follows the same rule but sets bit 2, which feeds the list block.
     */
    private fun onChangeViewModelPickupBannerEventView(
        viewModelPickupBannerEventView: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Only id 54 maps to setViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, vaule: Any?): Boolean {
        var isVaule: Boolean
        when (variableId) {
            54 -> {
                setViewModel(vaule as TopicsViewModel?)
                isVaule = true
            }
            else -> isVaule = false
        }
        return isVaule
    }

    /**
     * Bit 4 matches both masks, so both LiveData are re-read and re-registered on the next pass.
     */
    override fun setViewModel(viewModel: TopicsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.topContents, 3)
            put(R.id.tabLayout, 4)
            put(R.id.divider, 5)
            put(R.id.topicsRecyclerView, 6)
        }
    }
}
