/*
 * Binds a screen whose only dynamic behavior is the action button's click, which forwards to the
 * view model's event. The constructor resolves the views through mapBindings, stores one click
 * callback and marks everything dirty. executeBindings then attaches that callback, while
 * setViewModel only records the model and sets a bit that leads to a pass doing no view work. The
 * click handler reads mViewModel at click time, so a model set later is used without rebinding the
 * button. mDirtyFlags is read and written only under this object's lock.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.OnClickListener;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.utils.LiveDataEventsKt;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public class BelraRixBinding2 extends BelraRixBinding implements OnClickListener.ClickCallback {

    /**
     * Maps the ids of the title label, subject label and animation view to slots 2 to 4; slots 0
     * and 1 hold the root scroll view and the action button, the only two passed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.labelPageTitle, 2);
        viewsWithIds.put(R.id.labelSubject, 3);
        viewsWithIds.put(R.id.lottieAnimation, 4);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 straight
     * away.
     */
    public long mDirtyFlags = -1L;

    public BelraRixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private BelraRixBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (LDIButtonFilled) bindings[1]
                , (ScrollView) bindings[0]
        );
        this.actionButton.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Created with this object as the callback and source id 1, before invalidateAll, so the
        // listener exists by the first binding pass.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings acts only on 0x2.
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
        if (54 == variableId) {
            setViewModel((jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings; the pass it requests only clears the
            // flags.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so the listener is set on the first pass and not again
        // when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.lorrovia.presentation.scenes.belrarix.BelraRixViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first so a concurrent setViewModel cannot make it null
        // between this check and the call; with no model a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            LiveDataEventsKt.sendEvent(viewModel.getEvent());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
