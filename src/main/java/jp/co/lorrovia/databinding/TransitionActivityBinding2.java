/*
 * Shows or hides a loading overlay on a transition screen based on the loading LiveData of a
 * TransitionActivityViewModel. Work is marked by setViewModel (bit 0x2), by changes to the
 * LiveData value (bit 0x1) and by invalidateAll (bit 0x4). executeBindings registers the loading
 * LiveData and unboxes its value. It then sets the frame layout to VISIBLE or GONE, and passes the
 * raw Boolean to the progress bar's bindLoading adapter. The views come from a 3-slot array: the
 * ConstraintLayout root, the frame layout and the progress bar.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.lorrovia.presentation.customscheme.TransitionActivityViewModel;

public class TransitionActivityBinding2 extends TransitionActivityBinding {

    /**
     * Overlay container in slot 1, visible only while loading is true.
     */
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Bit 0x1 means the loading value changed, 0x2 means the view model was replaced and 0x4 means
     * a full rebind. It starts with all bits set until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TransitionActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TransitionActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0, the root, becomes layout and slot 2 becomes progressBar.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ContentLoadingProgressBar) bindings[2]);
        this.layout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next executeBindings reads everything
                // again.
                mDirtyFlags = 0x4L;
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
        // 54 is the view model's variable id; any other id is ignored and reported as not set.
        if (54 == variableId) {
            setViewModel((TransitionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable TransitionActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as replaced; the new loading LiveData is registered on the next
            // bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered in executeBindings.
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true asks for a rebind.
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
            // Takes and clears the pending bits in one locked step, so a change made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        TransitionActivityViewModel viewModel = mViewModel;
        boolean viewModelLoadingGetValue = false;
        Boolean viewModelLoadingGetValueJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            // Registers the loading LiveData as field 0 in place of any earlier one; with a null
            // view model this passes null and the old observer is removed.
            updateLiveDataRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValueJavaLangObjectNull = viewModelLoading.getValue();
            }

            // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
            // value hides the frame layout.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.frameLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            // The progress bar gets the boxed value, which may be null, rather than the unboxed
            // flag; bindLoading decides how null is shown.
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindLoading(this.progressBar, viewModelLoadingGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoading()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.getLoading().getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.getLoading().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
