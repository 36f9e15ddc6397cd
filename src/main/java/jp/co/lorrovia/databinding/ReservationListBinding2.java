/*
 * Drives a reservation list screen from a view model's loading LiveData. The same LiveData is
 * observed in two slots: one feeds bindLoading on the progress bar, and the other sets a
 * FrameLayout to VISIBLE or GONE. setViewModel raises 0x4 and invalidateAll raises 0x8, while
 * changes from the two observers raise 0x1 and 0x2 through onFieldChange. executeBindings splits
 * the work by mask, so a change seen in one slot only updates the view tied to that slot.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReservationListBinding2 extends jp.co.lorrovia.databinding.ReservationListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only recyclerView is found by id. Slots 1 and 2 hold the frame and the progress bar, so
        // the array has four slots with the root at 0.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frame;

    public ReservationListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReservationListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The frame is kept here because its visibility is set in this class, while the progress
        // bar and the list are passed to the parent.
        this.frame = (android.widget.FrameLayout) bindings[1];
        this.frame.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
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
        return mDirtyFlags != 0;
    }
}
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 54 is the only variable; any other id returns false.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 each hold a registration of getLoadingLiveData. Each handler raises its
        // own bit, so only the view that depends on that slot is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingLiveData1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        // Only fieldId 0 counts; any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingLiveData1, int fieldId) {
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
            // The flags are snapshot and cleared under the lock, so flags raised during the pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel viewModel = mViewModel;
        int viewModelLoadingLiveDataBooleanToVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData1 = null;
        java.lang.Boolean viewModelLoadingLiveDataValue1 = null;
        java.lang.Boolean viewModelLoadingLiveDataBooleanGetValue = null;
        boolean viewModelLoadingLiveDataValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so a slot-0 change, a new view model or an invalidate-all
            // refreshes the progress bar path.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingLiveData
                            viewModelLoadingLiveData1 = viewModel.getLoadingLiveData();
                        }
                        // Re-registering on every pass keeps slot 0 observing the view model's
                        // current LiveData; a null LiveData clears the slot.
                        updateLiveDataRegistration(0, viewModelLoadingLiveData1);


                        if (viewModelLoadingLiveData1 != null) {
                            // read viewModel.loadingLiveData.getValue()
                            viewModelLoadingLiveDataValue1 = viewModelLoadingLiveData1.getValue();
                        }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the frame path. For example, a slot-1 change alone gives
            // flags 0x2. Then 0x2 & 0xd is 0, so the progress bar is left as is, while 0x2 & 0xe
            // is 2, so the frame is updated.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingLiveData
                            viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelLoadingLiveData);


                        if (viewModelLoadingLiveData != null) {
                            // read viewModel.loadingLiveData.getValue()
                            viewModelLoadingLiveDataBooleanGetValue = viewModelLoadingLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                        viewModelLoadingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataBooleanGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingLiveDataValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingLiveDataBooleanToVisibilityViewVISIBLEViewGONE = ((viewModelLoadingLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A null LiveData or a null value unboxes to false, so the frame is GONE until loading
        // reports true.
        if ((dirtyFlags & 0xeL) != 0) {

            this.frame.setVisibility(viewModelLoadingLiveDataBooleanToVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The raw Boolean, which may be null, is passed unchanged, unlike the frame path,
            // which unboxes it.
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindLoading(this.progressBar, viewModelLoadingLiveDataValue1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoadingLiveData()
        flag 1 (0x2L): viewModel.getLoadingLiveData()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.getLoadingLiveData().getValue() is false
        flag 5 (0x20L): viewModel.getLoadingLiveData().getValue() is true
    flag mapping end*/
}
