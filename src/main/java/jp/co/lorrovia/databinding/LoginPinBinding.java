/*
 * Binds a PIN login layout to a LoginViewModel: it shows or hides a progress frame from the view
 * model's imageLoading LiveData and routes clicks on the login button and on a frame layout to the
 * view model. setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears those bits under the lock and applies only the parts they mark.
 * Click handlers read mLoginViewModel when the click happens, so they follow whichever view model
 * was set last.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lid.LoginViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;
import jp.co.evtevan.jetpack.ui.textfields.LDITextField;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class LoginPinBinding extends LoginBinding2 implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 14; slots 1 to 3 hold the views that carry bindings, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.labelPageTitle, 5);
        sViewsWithIds.put(R.id.labelSubject, 6);
        sViewsWithIds.put(R.id.txtLabelPin, 7);
        sViewsWithIds.put(R.id.txtPin, 8);
        sViewsWithIds.put(R.id.noticeArea, 9);
        sViewsWithIds.put(R.id.labelNoticeTitle, 10);
        sViewsWithIds.put(R.id.labelNoticeSubject, 11);
        sViewsWithIds.put(R.id.guidelineLeft, 12);
        sViewsWithIds.put(R.id.guidelineRight, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    @NonNull
    public final FrameLayout mboundView3;
    @Nullable
    public final callback.ClickListener mCallback1;
    @Nullable
    public final callback.ClickListener mCallback2;

    public LoginPinBinding(@Nullable DataBindingComponent PDVDataBindingComponent, @NonNull View root) {
        this(PDVDataBindingComponent, root, mapBindings(PDVDataBindingComponent, root, 15, null, sViewsWithIds));
    }
    private LoginPinBinding(DataBindingComponent PDVDataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; for example,
        // background is slot 4 and the PIN field is slot 8.
        super(PDVDataBindingComponent, root, (ConstraintLayout) bindings[4]
            , (LDIButtonFilled) bindings[1]
            , (FrameLayout) bindings[2]
            , (LDITextView) bindings[5]
            , (LDITextView) bindings[6]
            , (LDITextField) bindings[8]
            );
        this.loginButton.setTag(null);
        this.frameLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is not passed to the superclass, so this class keeps its own reference for the
        // visibility binding.
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 match the cases in _internalCallbackOnClick.
        mCallback1 = new callback.ClickListener(this, 1);
        mCallback2 = new callback.ClickListener(this, 2);
        // Sets 0x4 so that the first executeBindings attaches the two click listeners.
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
        // 54 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was not taken.
        if (54 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mLoginViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read imageLoading from the new view model but leaves the
            // click listeners alone, since those are bound only under 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelImageLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageLoading(LiveData ViewModelImageLoading, int fieldId) {
        // Only fieldId 0 marks imageLoading dirty; returning true lets the library schedule a
        // rebind, while other ids are ignored.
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
        // Copying and clearing under the lock keeps any change that arrives during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelImageLoading = null;
        LoginViewModel viewModel = mLoginViewModel;
        boolean viewModelImageLoadingGetValue = false;
        int viewModelImageLoadingViewVISIBLEViewINVISIBLE = 0;

        // Any of the three bits re-reads imageLoading. For example, after the constructor only 0x4
        // is set and the view model is still null, so the value unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelImageLoading = viewModel.getImageLoading();
            }
            // Registers the LiveData as local field 0, which is why onFieldChange routes
            // localFieldId 0 to onChangeViewModelImageLoading; a null argument drops any earlier
            // registration.
            updateLiveDataRegistration(0, viewModelImageLoading);

            // safeUnbox turns a null LiveData or a null value into false.
            viewModelImageLoadingGetValue = ViewDataBinding.safeUnbox(viewModelImageLoading != null ? (Boolean) viewModelImageLoading.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelImageLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // True gives VISIBLE; false, null or a missing view model gives INVISIBLE, which hides
            // the frame but keeps its layout space.
            viewModelImageLoadingViewVISIBLEViewINVISIBLE = ((viewModelImageLoadingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(mCallback1);
            this.frameLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(viewModelImageLoadingViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        LoginViewModel viewModel = mLoginViewModel;

        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model or a null clicked view makes the click a no-op.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    // Both sources make this same call; only the clicked view's id, passed here,
                    // differs between them.
                    viewModel.showMessage(callbackArg_0.getId());
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    viewModel.showMessage(callbackArg_0.getId());
                }
                break;
            }
        }
    }

    // 0x1: imageLoading changed, 0x2: viewModel set, 0x4: listeners not yet bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
