/*
 * Toggles two groups of views on a store-scan screen from the view model's isProcessing LiveData.
 * While it is true the action button, title and subtitle are VISIBLE and the note and count texts
 * are INVISIBLE; when it is false the groups swap. The Lottie view is captured by id only and is
 * not updated here. Setters and the LiveData callback record bits in mDirtyFlags (0x1 value
 * change, 0x2 new view model, 0x4 full rebind) and request a rebind; executeBindings takes and
 * clears those bits, re-reads the LiveData and applies both visibilities in one pass. INVISIBLE
 * rather than GONE keeps each hidden view's layout space.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class BelveTixScanStoreBinding2 extends jp.co.lorrovia.databinding.BelveTixScanStoreBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the Lottie view's id to slot 6 of the bindings array, because that view carries no
        // binding tag and must be found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.lottieStoreSearch, 6);
    }
    /**
     * Pending-change bitmask guarded by synchronized(this); the constructor's invalidateAll
     * overwrites the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public BelveTixScanStoreBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the tagged text views and
        // button, and 6 is the Lottie view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BelveTixScanStoreBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The super constructor takes the views in its own parameter order, so each array slot is
        // picked explicitly; changing the layout's tag numbering means changing these indices.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerPrimaryIcon) bindings[5], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[6]
            );
        // Tags served only mapBindings and are reset after capture; the root ConstraintLayout in
        // slot 0 has no field, so it is cleared through the cast below.
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.noteText.setTag(null);
        this.countText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first full bind so the visibilities match isProcessing before any LiveData
        // change.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with the full-rebind bit; 0x4 alone passes every 0x7
                // check in executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts only id 54, the id also passed to notifyPropertyChanged in setViewModel; any
            // other id returns false.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flags the view model as replaced; the isProcessing LiveData is fetched and
            // re-observed only in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        // Only fieldId 0, a new LiveData value, sets bit 0x1; other field ids return false and
        // cause no rebind.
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
        // Snapshot and clear under the lock, so changes arriving during the update set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessing = null;
        int viewModelIsProcessingViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing = false;
        boolean viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLE = false;
        int viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLEViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean viewModelIsProcessingValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isProcessing
                    viewModelIsProcessing = viewModel.isProcessing();
                }
                // Runs with null too, so the observer on local field 0 tracks whichever LiveData
                // the current view model exposes.
                updateLiveDataRegistration(0, viewModelIsProcessing);


                // A missing view model or LiveData leaves the value null; safeUnbox maps null to
                // false, which shows the note and count and hides the other three views.
                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing.getValue()
                    viewModelIsProcessingValue = viewModelIsProcessing.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsProcessingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLE = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsProcessing;
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLEViewVISIBLEViewINVISIBLE = ((viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: isProcessing true makes actionButton, titleText and subtitleText VISIBLE and
        // noteText and countText INVISIBLE; false or null gives the opposite.
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionButton.setVisibility(viewModelIsProcessingViewVISIBLEViewINVISIBLE);
            this.titleText.setVisibility(viewModelIsProcessingViewVISIBLEViewINVISIBLE);
            this.subtitleText.setVisibility(viewModelIsProcessingViewVISIBLEViewINVISIBLE);
            this.noteText.setVisibility(viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLEViewVISIBLEViewINVISIBLE);
            this.countText.setVisibility(viewModelIsProcessingViewINVISIBLEViewVISIBLEViewINVISIBLEViewVISIBLEViewVISIBLEViewINVISIBLE);
        }
    }
}
