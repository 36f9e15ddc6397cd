/*
 * Binds the Zalnoria page to its view model: three clickable views send their view id to
 * checkUidLogAndNotify, and a progress bar follows the view model's isLoading LiveData. The state
 * is a dirty-bit word guarded by the object lock, where 0x1 means isLoading emitted, 0x2 a new
 * view model and 0x4 a full invalidation. setViewModel and LiveData changes set bits and request a
 * rebind. executeBindings snapshots and clears the bits, re-registers the LiveData and pushes its
 * value to bindLoading. Click listeners are attached only on invalidation, since the callbacks
 * read the view model field when a click arrives.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an ZalnoriaViewModel to the page. All three clickable views send their clicks to handleClick
 * through ClickListener callbacks.
 */
public class ZalnoriaPageBindingImpl extends ZalnoriaBinding implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are found by view id, and slots 0 to 4 are the views whose tags the
        // constructor clears, which is why mapBindings is asked for nine slots.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtZalnoriaPageTitle, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelZalnoriaPageSubject, 6);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineLeft, 7);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineRight, 8);
    }
    /**
     * Starts as all ones. invalidateAll in the constructor replaces it with 0x4, so the first pass
     * both attaches the listeners and binds the loading state.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final callback.ClickListener mCallback2;
    @Nullable
    public final callback.ClickListener mCallback3;
    @Nullable
    public final callback.ClickListener mCallback1;

    public ZalnoriaPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ZalnoriaPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[3]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[5]
            );
        this.linerButton.setTag(null);
        this.filledButton.setTag(null);
        this.frameLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 match the cases in _internalCallbackOnClick, and executeBindings decides
        // which view gets which listener.
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback1 = new callback.ClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel ViewModel) {
        this.mZalnoriaViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, which falls inside mask 0x7, so the next pass re-reads
            // isLoading from it and moves the LiveData observation over.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isLoading LiveData registered in executeBindings, so its
                // changes arrive here.
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true, and other field ids leave the bits alone.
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
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel viewModel = mZalnoriaViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;

        // Any of the three bits causes isLoading to be re-read. Example: a LiveData emission gives
        // 0x1, and 0x1 & 0x7 is nonzero, so the value is fetched again and bound. Meanwhile 0x1 &
        // 0x4 is zero, so the listeners stay untouched.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registering under local field 0 even when the value is null replaces the earlier
                // registration, so only the current view model's LiveData reaches onFieldChange.
                updateLiveDataRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.linerButton.setOnClickListener(mCallback3);
            this.filledButton.setOnClickListener(mCallback2);
            this.frameLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no emitted value, bindLoading receives null.
            jp.co.lorrovia.presentation.view.ViewBindingAdapters.bindLoading(this.progressBar, viewModelIsLoadingGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // zalnoriaViewModel != null
        boolean zalnoriaViewModelJavaLangObjectNull = false;
        // zalnoriaViewModel
        jp.co.lorrovia.presentation.scenes.zalnoria.ZalnoriaViewModel zalnoriaViewModel = this.mZalnoriaViewModel;



        // All three sources make the same call, so only the view id tells the clicked views apart.
        // A null view model or a null view drops the click.
        switch(sourceId) {
            case 1: {
                zalnoriaViewModelJavaLangObjectNull = (zalnoriaViewModel) != (null);
                if (zalnoriaViewModelJavaLangObjectNull) {
                    if (view != null) {
                        zalnoriaViewModel.checkUidLogAndNotify(view.getId());
                    }
                }
                break;
            }
            case 2: {
                zalnoriaViewModelJavaLangObjectNull = (zalnoriaViewModel) != (null);
                if (zalnoriaViewModelJavaLangObjectNull) {
                    if (view != null) {
                        zalnoriaViewModel.checkUidLogAndNotify(view.getId());
                    }
                }
                break;
            }
            case 3: {
                zalnoriaViewModelJavaLangObjectNull = (zalnoriaViewModel) != (null);
                if (zalnoriaViewModelJavaLangObjectNull) {
                    if (view != null) {
                        zalnoriaViewModel.checkUidLogAndNotify(view.getId());
                    }
                }
                break;
            }
        }
    }
}
