/*
 * Binds the self-pay leave QR screen. The only data-driven view is a progress bar whose visibility
 * follows the view model's isLoading LiveData. setViewModel marks bit 0x2, a LiveData change marks
 * bit 0x1, and invalidateAll marks 0x4. Any of these makes executeBindings re-read the LiveData,
 * re-register the observer and set the bar's visibility.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class SelfPayLeaveQrCodeBinding2 extends SelfPayLeaveQrCodeBinding {

    /**
     * Slots 2 to 8 are views with ids only. The progress bar at slot 1 and the root at slot 0 are
     * found without this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelMessage, 2);
        sViewsWithIds.put(R.id.imgQrCode, 3);
        sViewsWithIds.put(R.id.lottieAnimation, 4);
        sViewsWithIds.put(R.id.labelScannedQRCode, 5);
        sViewsWithIds.put(R.id.btnCheckOut, 6);
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
    }

    public SelfPayLeaveQrCodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots in total: indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SelfPayLeaveQrCodeBinding2(DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[6]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 4L is bit 0x4, the full-rebind flag in the 0x7 mask.
                mDirtyFlags = 4L;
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
        // Only id 54, the id setViewModel notifies, is accepted. Any other id returns false.
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so the next pass re-reads isLoading from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot where executeBindings registers the isLoading LiveData, so
            // its changes arrive in this case.
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other fieldId returns false and causes
        // no rebind.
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
        int viewModelIsLoadingVisibleInvisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave.SelfPayLeaveQrCodeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean viewModelIsLoadingGetValueBoolean = false;

        // The 0x7 mask combines a LiveData change, a new view model and a full rebind. All three
        // lead through the same reads.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, viewModelIsLoading stays null. The registration below
                // then has no LiveData to observe, and the bar ends up INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Binds local field 0 to the current LiveData. This is what routes its updates to
                // case 0 of onFieldChange.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // A LiveData with no value yet returns null. safeUnbox turns that into false, so
                // the bar becomes INVISIBLE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoadingGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                viewModelIsLoadingVisibleInvisible = ((viewModelIsLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE is used rather than GONE, so the bar keeps its space in the layout while
            // hidden.
            this.progressBar.setVisibility(viewModelIsLoadingVisibleInvisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
