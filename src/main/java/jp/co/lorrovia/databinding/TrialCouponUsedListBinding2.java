/*
 * Binds a coupon-list view model to two swipe-refresh layouts. Only one layout is visible at a
 * time, chosen by the model's empty LiveData, and both mirror its loading LiveData as their
 * refreshing state. Dirty bits come from the setter (0x4), LiveData callbacks routed through
 * onFieldChange (0x1, 0x2) and invalidateAll (0x8). executeBindings re-reads and re-registers only
 * the LiveData whose mask matches the bits. A pull-to-refresh on either layout reaches
 * _internalCallbackOnRefresh and reloads coupons through the current view model.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.CouponRefreshListener;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.used.TrialCouponUsedListViewModel;

public class TrialCouponUsedListBinding2 extends TrialCouponUsedListBinding implements CouponRefreshListener.OnRefreshListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view (slot 3) and the empty label (slot 4) are found by id only, so 5 slots
        // are needed; the recycler view is passed to the superclass.
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.labelEmpty, 4);
    }
    /**
     * These listeners carry source ids 1 and 2, which _internalCallbackOnRefresh switches on to
     * tell the two layouts apart.
     */
    @Nullable
    public final CouponRefreshListener mCallback1;
    @Nullable
    public final CouponRefreshListener mCallback2;
    // bit 0: viewModel.empty, bit 1: viewModel.loading, bit 2: viewModel, bit 3: initial binding
    public long mDirtyFlags = -1L;

    public TrialCouponUsedListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TrialCouponUsedListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        this.secondRefreshLayout.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll requests the first pass, because that
        // pass installs them on both layouts.
        mCallback1 = new CouponRefreshListener(this, 1);
        mCallback2 = new CouponRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xd and the 0xe masks, so the first pass reads and
                // registers both LiveData and also installs the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 54 is accepted; any other id returns false.
        if (54 == variableId) {
            setViewModel((TrialCouponUsedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TrialCouponUsedListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both the 0xd and the 0xe masks, so a new view model re-reads and
            // re-registers both LiveData but leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 match the slots passed to updateLiveDataRegistration for empty
        // and loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(LiveData<Boolean> ViewModelEmpty, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets a rebind be scheduled; any
        // other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Same as the empty handler, but it marks bit 0x2, so only the loading-driven branch and
        // the refreshing state rerun.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        int refreshLayoutVisibility = 0;
        LiveData<Boolean> viewModelEmpty1 = null;
        int secondRefreshLayoutVisibility = 0;
        TrialCouponUsedListViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoading1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the empty value changed, the view model was
            // replaced, or a full rebind was requested. A loading-only change (0x2) skips this
            // branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty1 = viewModel.getEmpty();
                    }
                    // Slot 0 now observes the current empty LiveData; when there is no view model,
                    // null is passed and the slot is left without an observer.
                    updateLiveDataRegistration(0, viewModelEmpty1);


                    // read viewModel.empty.getValue()
                    boolean viewModelEmpty = ViewDataBinding.safeUnbox(viewModelEmpty1 != null ? viewModelEmpty1.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // shows refreshLayout and hides secondRefreshLayout. When empty is true,
                // refreshLayout is GONE and secondRefreshLayout is VISIBLE.
                refreshLayoutVisibility = ((viewModelEmpty) ? (View.GONE) : (View.VISIBLE));
                secondRefreshLayoutVisibility = ((viewModelEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x2, 0x4 and 0x8: loading changed, the view model was replaced, or a full
            // rebind was requested.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading1 = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading1);


                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading1 != null ? viewModelLoading1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.refreshLayout.setVisibility(refreshLayoutVisibility);
            this.secondRefreshLayout.setVisibility(secondRefreshLayoutVisibility);
        }
        // The listeners are set only on a full rebind; they look up mViewModel when fired, so a
        // later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {

            this.refreshLayout.setOnRefreshListener(mCallback1);
            this.secondRefreshLayout.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both layouts share one refreshing state, so the hidden one mirrors the visible one;
            // a null value turns the spinner off.
            this.refreshLayout.setRefreshing(viewModelLoadingGetValue);
            this.secondRefreshLayout.setRefreshing(viewModelLoadingGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Both sources act the same way. mViewModel is read at call time, so a refresh before any
        // view model is set does nothing.
        switch(sourceId) {
            case 1: {
                TrialCouponUsedListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.reloadCoupons(true);
                }
                break;
            }
            case 2: {
                TrialCouponUsedListViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.reloadCoupons(true);
                }
                break;
            }
        }
    }
}
