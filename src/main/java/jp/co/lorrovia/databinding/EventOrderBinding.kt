/*
 * Binds an event order header: the EventOrderItem held in searchViewModel sets the visibility of
 * the logo, the title and the root layout, and two click callbacks forward taps to the
 * HomeViewModel. Bit 0x1 marks a new item, 0x2 a new home view model and 0x4 a full invalidation.
 * executeBindings clears these bits under the lock before acting on them. The click handler reads
 * both variables at tap time, so a new home view model needs no rebind to take effect.
 */
package jp.co.lorrovia.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import app.home.eventorder.EventOrderItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.home.HomeViewModel
import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import jp.co.evtevan.jetpack.ui.widget.LDITextView

open class EventOrderBinding private constructor(
        component: DataBindingComponent?, root: View, bindings: Array<Any?>
) : HomeBinding2(component, root, bindings[2] as LDIImageView, bindings[3] as LDITextView,
        bindings[1] as LDITextView, bindings[5] as RecyclerView, bindings[0] as ConstraintLayout),
        ClickListener.ClickListenerHandler {
    var mDirtyFlags: Long = -1L
    val mCallback11: ClickListener?
    val mCallback12: ClickListener?

    constructor(component: DataBindingComponent?, root: View) : this(component, root,
            ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds))

    init {
        logoImage.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        rootLayout.setTag(null)
        setRootTag(root)
        // Each callback gets this binding as handler; its id is the sourceId that
        // _internalCallbackOnClick matches.
        mCallback12 = ClickListener(this, 2)
        mCallback11 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Subtitle taps (id 1) fire refreshEvent. Logo taps (id 2) post the item's bannerUrl, wrapped
     * in Event2, to bannerUrlEvent. Each action is skipped while a variable it needs is null.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = this.homeViewModel
                if (viewModel != null) {
                    viewModel.refreshEvent.triggerEvent()
                }
            }

            2 -> {
                val viewModel = this.homeViewModel
                val searchViewModel = this.searchViewModel
                if (viewModel != null && searchViewModel != null) {
                    val bannerUrl = searchViewModel.bannerUrl
                    viewModel.bannerUrlEvent.value = Event2(bannerUrl)
                }
            }
        }
    }

    public final override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val searchViewModel = this.searchViewModel
        // 0x5 covers a new item or a full invalidation; 0x2 alone causes no view work.
        val searchViewModelChanged = dirtyFlags and 0x5L
        val rootVisibility: Int
        val titleVisibility: Int
        val logoVisibility: Int
        // Example: setSearchViewModel(null) sets 0x1 and this branch yields 0 for all three views.
        // 0 is View.VISIBLE, so the views are shown. subtitleText's visibility is never set here.
        if (searchViewModelChanged != 0L && searchViewModel != null) {
            rootVisibility = searchViewModel.rootVisibility
            titleVisibility = searchViewModel.titleVisibility
            logoVisibility = searchViewModel.logoVisibility
        } else {
            rootVisibility = 0
            logoVisibility = 0
            titleVisibility = 0
        }
        // Click listeners are attached only on a full invalidation, because they read the
        // variables when clicked, not now.
        if ((dirtyFlags and 0x4L) != 0L) {
            logoImage.setOnClickListener(mCallback12)
            subtitleText.setOnClickListener(mCallback11)
        }
        if (searchViewModelChanged != 0L) {
            logoImage.setVisibility(logoVisibility)
            titleText.setVisibility(titleVisibility)
            rootLayout.setVisibility(rootVisibility)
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
     * Replaces the flags with 0x4, which lies in both masks tested by executeBindings.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered here, so no change notification is handled.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 52 is the item and 54 the home view model; any other id returns false.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (52 == variableId) {
            setSearchViewModel(variable as EventOrderItem?)
        } else if (54 == variableId) {
            setHomeViewModel(variable as HomeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun setSearchViewModel(SearchViewModel: EventOrderItem?) {
        searchViewModel = SearchViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }

    final override fun setHomeViewModel(ViewModel: HomeViewModel?) {
        homeViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }

    companion object {
        /**
         * Slots 4 and 5 are found by id. Slot 5 goes to the superclass as the RecyclerView, and
         * slot 4 is not passed on.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.labelEventOrderTitle, 4)
            sViewsWithIds.put(R.id.recyclerViewEventOrder, 5)
        }
    }
}
