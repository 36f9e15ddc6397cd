/*
 * Binds the login menu, where the liner button sends navigation events to the view model. As on
 * the tutorial screen, the constructor creates one click listener with source id 1, and
 * invalidateAll's bit 0x2 makes executeBindings attach it to the liner button. setViewModel stores
 * the model and sets bit 0x1, which triggers no view work. A click pushes an Event holding the
 * clicked view's id to the model's navigation events, but only when a model is present.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.utils.Event2;
import jp.co.lorrovia.utils.Event;

public class LoginMenuBinding2 extends LoginMenuBinding implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven ids map to slots 2 to 8. The liner button holds slot 1 without an id entry, and
        // the root holds slot 0.
        sViewsWithIds.put(R.id.layoutFooter, 2);
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.labelText1, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
        sViewsWithIds.put(R.id.labelText2, 6);
        sViewsWithIds.put(R.id.guidelineLeft, 7);
        sViewsWithIds.put(R.id.guidelineRight, 8);
    }
    @Nullable
    public final callback.ClickListener mListener;

    public LoginMenuBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the liner button and the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LoginMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only three of the nine views go to the base class: the liner button (slot 1), the
        // register button (slot 5) and the first text label (slot 4). The others are reachable
        // only through the mapping.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[1]
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            );
        // The liner button has no id entry, so its layout tag is cleared here. The root's tag is
        // cleared on the next line.
        this.linerButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the pass that attaches it finds it set.
        mListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 54 is the binding id of the viewModel variable
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel) variable);
        }
        else {
            // Returns false for ids other than 54, so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so an early setViewModel cannot cancel the listener
            // attachment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so bits set later count toward
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh attaches the listener. A model change alone needs no view work,
        // because clicks look up mViewModel each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.linerButton.setOnClickListener(mListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once so the null check and the call use the same reference.
        jp.co.lorrovia.presentation.scenes.lid.LoginMenuViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
            // The clicked view's id is wrapped in Event, not the Event2 the tutorial screen uses,
            // and sent to the navigation events rather than a general event holder.
            viewModel.getNavigationEvents().setValue(new Event<>(callbackArg_0.getId()));
        }
    }

    /**
     * All bits start set until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
