/*
 * Binds the first-run tutorial screen, whose filled button reports clicks to the view model. The
 * constructor builds one click listener with source id 1 and calls invalidateAll, which sets bit
 * 0x2; the next executeBindings sees that bit and attaches the listener to the button.
 * setViewModel only stores the model and sets bit 0x1, so a new model never reattaches the
 * listener. Instead, each click reads the current mViewModel and posts an Event2 holding the
 * clicked view's id to the model's event holder.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.utils.Event2;

public class FirstTimeTutorialBinding2 extends FirstTimeTutorialBinding implements callback.ClickListener.ClickListenerHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The filled button takes slot 1 without an id entry, so the mapped views start at slot 2.
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    /**
     * Built once in the constructor, with this binding as the handler and source id 1.
     */
    @Nullable
    public final callback.ClickListener mListener;

    public FirstTimeTutorialBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FirstTimeTutorialBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.viewpagerindicator.CirclePageIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.filledButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // It is assigned before invalidateAll, so the listener exists when the pass that attaches
        // it runs.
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
            setViewModel((jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set here, which executeBindings does not test. Swapping models
            // therefore changes which model later clicks reach, without touching views.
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
        // Only a full refresh (0x2) attaches the listener. Bit 0x1 alone needs no view work,
        // because the listener looks up mViewModel on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.filledButton.setOnClickListener(mListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local, so the null check and the call use the same
        // reference.
        jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull;

        viewModelJavaLangObjectNull = viewModel != null;
        // Clicks before a model is set, or with a null view, are dropped without effect.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
            viewModel.getEvent().setValue(new Event2<>(callbackArg_0.getId()));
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
