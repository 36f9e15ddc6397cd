/*
 * Pushes a bonus point view model onto four text views: the first two share one visibility, the
 * third gets its own string and visibility, and the fourth gets the total, a resolved color and
 * the shared visibility. Setting the view model or calling invalidateAll marks dirty bits under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits, reads
 * every getter once, and writes all views together. Both bits lead to the same full write, so no
 * view is ever updated on its own.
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
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixCartBonusPointUiModel to the bonus point rows. When the view model is
 * null, every visibility stays 0 (View.VISIBLE) and the text stays null.
 */
public class BonusPointBinding extends CartSummaryBinding  {

    // bit 0 (0x1): view model changed, bit 1 (0x2): full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * Views with no binding expression are found by id; containerBonusPoint lands at index 5,
     * after the root at 0 and the bound text views at 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.containerBonusPoint, 5);
    }
    public BonusPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the largest index used, 5, plus one, so every mapped view has a slot in
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BonusPointBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, bindingComponent, 
        (LDITextView) bindings[1]
        ,(LDITextView) bindings[3]
        ,(LDITextView) bindings[4]
        ,(LDITextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate each view.
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so the views are written even before any view
        // model arrives.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setter called during the pass sets fresh
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBonusPointText = null;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelTotalBonusPoint = null;
        int viewModelVisibility = 0;
        int viewModelBonusPointTextVisibility = 0;
        int viewModelPointColor = 0;
        int viewModelPointColorResId = 0;
        jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointUiModel viewModel = mViewModel;

        // Mask 0x3 covers both dirty bits, so a new view model or invalidateAll each re-read every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelBonusPointText = viewModel.getBonusPointText();
                    viewModelTotalBonusPoint = viewModel.getTotalBonusPoint();
                    viewModelVisibility = viewModel.getVisibility();
                    viewModelBonusPointTextVisibility = viewModel.getBonuspointTextVisibility();
                    // When the view model is null the resource id stays 0, so no color lookup
                    // happens below.
                    viewModelPointColorResId = viewModel.getPointColorResId();
                }

                // The color is resolved through the root view's context, so it follows that
                // context's theme. With no view model there is no color to resolve.
                if (viewModelPointColorResId != 0) {
                    viewModelPointColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelPointColorResId);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textFirst.setVisibility(viewModelVisibility);
            this.textSecond.setVisibility(viewModelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, viewModelBonusPointText);
            this.textThird.setVisibility(viewModelBonusPointTextVisibility);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.textFourth, viewModelTotalBonusPoint);
            // When no color was resolved, the int 0 is passed here.
            this.textFourth.setTextColor(viewModelPointColor);
            this.textFourth.setVisibility(viewModelVisibility);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 54 is handled; any other id returns false so the caller can tell
            // the variable does not belong to this layout.
            if (54 == variableId) {
                setViewModel((jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartBonusPointUiModel ViewModel) {
        // The field is stored before the dirty bit is set, so the pass scheduled below reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no local id to match and the change is
        // never consumed.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bit 0; the pass that follows is the same full
                // write either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
