/*
 * Draws one time slot row from a cart time view model: two image visibilities, the time text, and
 * a background drawable looked up from a resource id. The view model setter and invalidateAll set
 * dirty bits under the object lock and request a rebind; executeBindings clears the bits, reads
 * the four getters, loads the drawable and writes the views. The txtTimeUnit view is only located
 * by id.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixCartFormTimeUiModel to one time slot row. With a null view model both
 * images get visibility 0 (View.VISIBLE) and the time text is null.
 */
public class TimeUnitBinding extends CartItemBinding5 {

    /**
     * The root layout is kept here because it receives the background drawable.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    // bit 0 (0x1): view model changed, bit 1 (0x2): full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // txtTimeUnit takes index 4 after the root and bound views at 0 to 3, so the array has 5
        // slots.
        sViewsWithIds.put(R.id.txtTimeUnit, 4);
    }
    public TimeUnitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TimeUnitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters; bindings[4] is passed but
        // not written below.
        super(bindingComponent, root, 
        (LDIImageView) bindings[3]
        ,(LDIImageView) bindings[1]
        ,(LDITextView) bindings[2]
        ,(LDITextView) bindings[4]
        );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        // Assigned after super returns, since the parent does not receive the root layout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock, so a setter running mid-pass schedules another
            // pass.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormTimeUiModel viewModel = mViewModel;
        int viewModelImgCheckedVisibility = 0;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelTime = null;
        int viewModelImgOutOfStockVisibility = 0;
        android.graphics.drawable.Drawable viewModelBackgroundResIdGetRootContextViewModelBackgroundResId = null;
        int viewModelBackgroundResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a view model both visibilities stay 0 (View.VISIBLE), the time stays
                // null and the resource id stays 0.
                if (viewModel != null) {
                    viewModelImgCheckedVisibility = viewModel.getImgCheckedVisibility();
                    viewModelTime = viewModel.getTime();
                    viewModelImgOutOfStockVisibility = viewModel.getImgOutOfStockVisibility();
                    viewModelBackgroundResId = viewModel.getBackgroundResId();
                }

                // The drawable is loaded through the root view's context, so it follows that
                // context's theme, and it is loaded again on every pass.
                viewModelBackgroundResIdGetRootContextViewModelBackgroundResId = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelBackgroundResId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageFirst.setVisibility(viewModelImgCheckedVisibility);
            this.imageSecond.setVisibility(viewModelImgOutOfStockVisibility);
            // The background goes on the root layout, so it covers the whole row.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackgroundResIdGetRootContextViewModelBackgroundResId);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.time, viewModelTime);
        }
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
            // Only variable id 54 is accepted; other ids return false.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormTimeUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormTimeUiModel ViewModel) {
        // Stored before the dirty bit so the scheduled pass reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 to force a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
