/*
 * Binds a layout holding a RecyclerView and a progress bar to a TorsaVikViewModel. The bar is
 * shown while the view model's loading LiveData holds true and hidden otherwise.
 * setTorsaVikViewModel sets bit 0x4, a change in the observed LiveData sets 0x1, and invalidateAll
 * sets 0x10. executeBindings takes and clears the bits under the lock and re-reads the loading
 * data whenever any of those three is set. The RecyclerView is handed to the super class and not
 * touched here.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

public class TorsaVikBinding extends TorsaVikFragmentBinding  {

    //region binding class members
    @Nullable
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();



    static {
        // Only the RecyclerView is listed, in slot 2. Slot 0, the root layout, and slot 1, the
        // progress bar, are not listed and have their tags cleared in the constructor.
        sViewIdMap.put(R.id.recyclerView, 2);
    }


    // views
    @NonNull
    public final android.widget.ProgressBar progressBar;
    //endregion


    //region class initialization
    public TorsaVikBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the highest slot index used, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdMap));
    }

    private TorsaVikBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The progress bar is kept as a field because executeBindings sets its visibility.
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Bit 0x10 is inside mask 0x15, so the first pass observes the loading data and sets the
        // bar. With no view model yet, that hides it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 34 and 33 return true without storing anything. Their value must still be a String
        // or null, since it is cast.
        if (34 == variableId) {
            // accepted but not bound in this layout
            java.lang.String value = (java.lang.String) variable;
        }
        else if (54 == variableId) {
            setTorsaVikViewModel((jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel) variable);
        }
        else if (33 == variableId) {
            // accepted but not bound in this layout
            java.lang.String value = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTorsaVikViewModel(@Nullable jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel viewModel) {
        this.mTorsaVikViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0x15, so a new view model makes the next pass re-register
            // slot 0 on its loading LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    //endregion


    //region class processing
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot given to updateLiveDataRegistration in executeBindings. Any
        // other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        java.lang.Boolean viewModelLoadingValue = null;
        int viewModelLoadingProgressBarVisibility = 0;
        jp.co.lorrovia.presentation.scenes.torsavik.viewmodel.TorsaVikViewModel viewModel = this.mTorsaVikViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // Mask 0x15 is 0x1 | 0x4 | 0x10. For example, a LiveData change gives 0x1, and 0x1 & 0x15
        // is 1, so the loading value is read again.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Slot 0 follows whichever loading LiveData the current view model returns, or
                // gets null when there is no view model.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingProgressBarVisibility = viewModelLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingProgressBarVisibility);
        }
    }
    //endregion


    //region total binding variables
    public long mDirtyFlags = -1L;
    //endregion


}
