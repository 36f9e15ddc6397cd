/*
 * Binds a registration screen to a RegisterViewModel. A FrameLayout overlay is shown or hidden
 * from the view model's isProcessing LiveData, and clicks on the button and the message text call
 * showError with the clicked view's id. setViewModel raises 0x2 and invalidateAll raises 0x4;
 * changes to the observed LiveData arrive through onFieldChange and raise 0x1. executeBindings
 * snapshots and clears the flags and re-reads the LiveData when any of these bits is set. It
 * attaches the click listeners only on an invalidate-all pass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegisterBinding2 extends jp.co.lorrovia.databinding.RegisterBinding implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the button, the message text and the overlay, so the mapped ids start
        // at 4; the fourteen slots cover indices 0 to 13.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.background, 4);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelPageTitle, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelSubject, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtPin, 7);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.noticeArea, 8);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelNoticeTitle, 9);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelNoticeSubject, 10);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineLeft, 11);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineRight, 12);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.progressBar, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    public final callback.ClickListener mCallback3;
    /**
     * Each listener carries its own source id (1 and 2) so _internalCallbackOnClick can tell which
     * view fired, though both cases end in the same showError call.
     */
    @Nullable
    public final callback.ClickListener mCallback4;

    public RegisterBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private RegisterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.textfields.LDITextField) bindings[7]
            );
        // The overlay is kept as a field because executeBindings sets its visibility.
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickListener(this, 1);
        // Both listeners are built before invalidateAll, so the bind it requests finds them set.
        mCallback4 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model raises only 0x2. This reaches the isProcessing and visibility steps
            // (mask 0x7) but not the listener step, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings registers the isProcessing LiveData
        // under; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProcessing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProcessing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProcessing, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells the caller a rebind is
        // needed.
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
            // The flags are snapshot and cleared under the lock, so flags raised by the LiveData
            // or by setViewModel during the pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel viewModel = mViewModel;
        int ViewModelIsProcessingBooleanToVisibilityViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProcessing = null;
        java.lang.Boolean viewModelIsProcessingBooleanGetValue = null;
        boolean viewModelIsProcessingSafeUnbox = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isProcessing
                    viewModelIsProcessing = viewModel.isProcessing();
                }
                // Registering slot 0 on every pass moves the observer to the current LiveData, or
                // drops it when the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsProcessing);


                if (viewModelIsProcessing != null) {
                    // read viewModel.isProcessing.getValue()
                    viewModelIsProcessingBooleanGetValue = viewModelIsProcessing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
                viewModelIsProcessingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProcessingBooleanGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsProcessingSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // safeUnbox turns a null value into false. With no view model, no LiveData or no value
            // yet, the overlay is INVISIBLE; a value of true gives VISIBLE.
            ViewModelIsProcessingBooleanToVisibilityViewVISIBLEViewINVISIBLE = ((viewModelIsProcessingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only an invalidate-all pass, such as the one the constructor queues, attaches the click
        // listeners; they are not set again when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback3);
            this.messageText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(ViewModelIsProcessingBooleanToVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources read mViewModel once into a local. They skip when it is null, and also skip
        // when the clicked view is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if(callbackArg_0 != null) {

                        // The clicked view's id is passed, for example the button's id for source
                        // 1.
                        viewModel.showError(callbackArg_0.getId());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.co.lorrovia.presentation.scenes.lid.RegisterViewModel viewModel = mViewModel;


                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if(callbackArg_0 != null) {

                        // Source 2, the message text, passes its own id the same way.
                        viewModel.showError(callbackArg_0.getId());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isProcessing
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.isProcessing.getValue() is false
        flag 4 (0x10L): viewModel.isProcessing.getValue() is true
    flag mapping end*/
}
