/*
 * Binds a coupon screen's views to a CouponViewModel. The view model's progress-visibility
 * LiveData drives the progress bar, its loading LiveData drives the swipe-to-refresh spinner, and
 * a pull gesture calls back into the view model. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Bit 0x1 marks the visibility data,
 * 0x2 the loading data, 0x4 a new view model, and 0x8 a full invalidation, which also attaches the
 * refresh listener.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.RefreshListener;
import jp.co.lorrovia.android.R;

public class CouponBinding extends CouponFragmentBinding implements RefreshListener.OnRefreshListener {

    //region binding class members
    @Nullable
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();



    static {
        // Ids listed here fill bindings slots 2 to 6. Slots 0 and 1, the refresh layout and the
        // progress bar, are not listed, and those two views have their tags cleared in the
        // constructor.
        sViewIdMap.put(R.id.coordinatorLayout, 2);
        sViewIdMap.put(R.id.appBarLayout, 3);
        sViewIdMap.put(R.id.recyclerViewSpecialCoupon, 4);
        sViewIdMap.put(R.id.tabLayout, 5);
        sViewIdMap.put(R.id.viewPager, 6);
    }


    // listeners
    @Nullable
    public final RefreshListener mRefreshListener;
    //endregion


    //region class initialization
    public CouponBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 must stay above the highest slot index used, here 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdMap));
    }

    private CouponBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
        // mapped by the layout but not kept by this binding
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2];
        this.progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshListener = new RefreshListener(this, 1);
        // Bit 0x8 falls inside every mask tested in executeBindings. The first pass therefore
        // attaches the refresh listener and reads both LiveData sources, even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 54 is accepted, and its value must be a CouponViewModel or null, or the
        // cast throws. Any other id returns false.
        if (54 == variableId) {
            setCouponViewModel((jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCouponViewModel(@Nullable jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel viewModel) {
        this.mCouponViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is inside both masks 0xd and 0xe, so a new view model, or null, makes the
            // next pass re-read and re-observe both LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    //endregion


    //region class processing
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // the visibility data, 1 for the loading data. Any other id returns false, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelVisibilityData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelRefreshingData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityData, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Returning true lets the data-binding runtime schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshingData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRefreshingData, int fieldId) {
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
        // Copying and resetting the bits in one locked step means a change that arrives while
        // views are being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVisibilityCardViewVisibility = 0;
        boolean viewModelRefreshingDataGetValue = false;
        jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel viewModel = this.mCouponViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshingData = null;
        java.lang.Integer viewModelVisibilityDataGetValue = null;
        java.lang.Boolean viewModelRefreshingDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is 0x1 | 0x4 | 0x8. For example, a visibility change alone gives 0x1, which
            // passes here, while 0x1 & 0xe is 0, so setRefreshing is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibilityData
                    viewModelVisibilityData = viewModel.getProgressVisibility();
                }
                // Slot 0 is pointed at whatever LiveData the current view model returns, so
                // swapping view models moves the observer to the new source.
                updateLiveDataRegistration(0, viewModelVisibilityData);


                // A missing view model or an unset value leaves the Integer null. safeUnbox turns
                // that into 0, which is View.VISIBLE, so the bar shows.
                if (viewModelVisibilityData != null) {
                    // read viewModel.visibilityData.getValue()
                    viewModelVisibilityDataGetValue = viewModelVisibilityData.getValue();
                }


                // read safeUnbox(viewModel.visibilityData.getValue())
                viewModelVisibilityCardViewVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshingData
                    viewModelRefreshingData = viewModel.isLoading();
                }
                // Slot 1 follows the loading LiveData the same way. A null value unboxes to false,
                // which stops the spinner.
                updateLiveDataRegistration(1, viewModelRefreshingData);


                if (viewModelRefreshingData != null) {
                    // read viewModel.refreshingData.getValue()
                    viewModelRefreshingDataValue = viewModelRefreshingData.getValue();
                }


                // read safeUnbox(viewModel.refreshingData.getValue())
                viewModelRefreshingDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingDataValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The integer goes straight to setVisibility, so the LiveData must hold a View
            // visibility constant.
            this.progressBar.setVisibility(viewModelVisibilityCardViewVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-invalidation bit attaches the listener, so setter calls never
            // re-attach it.
            this.swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        jp.co.lorrovia.presentation.scenes.coupon.CouponViewModel viewModel = this.mCouponViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so the null check and the call use the same
        // object. With no view model the gesture does nothing, and sourceId is not read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refreshCoupons(true);
        }
    }
    //endregion


    //region total binding variables
    public long mDirtyFlags = -1L;
    //endregion


}
