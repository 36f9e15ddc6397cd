/*
 * Fills an event order row from one view model: a group's visibility, reservation end text and two
 * text colors, a title, and two labels that each get text and a visibility. Two of the
 * visibilities arrive as nullable Integer values and are unboxed before use. The view model setter
 * and invalidateAll set dirty bits under the object lock and request a rebind; executeBindings
 * clears them, reads nine getters once and writes every bound view. The divider, title container
 * and recycler view are located but not bound here.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRoundedL;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class TitleImageListBinding extends ItemListBinding {

    // bit 0 (0x1): view model changed, bit 1 (0x2): full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Unbound views take indices 7 to 9 after the root and bound views at 0 to 6, so
        // mapBindings needs 10 slots.
        sViewsWithIds.put(R.id.containerTitle, 7);
        sViewsWithIds.put(R.id.dividerVertical, 8);
        sViewsWithIds.put(R.id.recyclerViewImageItem, 9);
    }
    public TitleImageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TitleImageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The recycler view at bindings[9] is handed to the parent but never written in
        // executeBindings.
        super(bindingComponent, root, 
        (ConstraintLayout) bindings[0]
        ,(Group) bindings[6]
        ,(LDITextView) bindings[3]
        ,(LDITextView) bindings[2]
        ,(LDITextView) bindings[1]
        ,(RecyclerView) bindings[9]
        ,(LDIRoundedL) bindings[5]
        ,(LDIRoundedL) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.group.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.labelFirst.setTag(null);
        this.labelSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock so changes during the pass trigger
            // another one.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextColorUiModel viewModelReserveDateColor = null;
        // Boxed, so a null from the model is possible and must be unboxed before setVisibility.
        java.lang.Integer viewModelExpirationCustomTagVisibility = null;
        java.lang.String viewModelTitle = null;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelExpirationTag = null;
        java.lang.String viewModelReserveEnd = null;
        jp.co.lorrovia.presentation.view.TextColorUiModel viewModelReserveTextColor = null;
        int viewModelExpirationVisibility = 0;
        java.lang.Integer viewModelExpirationTagVisibility = null;
        jp.co.lorrovia.presentation.view.TextUiModel viewModelExpirationCustomTag = null;
        int viewModelExpirationCustomTagVisibilityUnboxed = 0;
        int viewModelExpirationTagVisibilityUnboxed = 0;
        app.home.eventorder.HomeEventOrderUiModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelReserveDateColor = viewModel.getReserveDateColor();
                    viewModelExpirationCustomTagVisibility = viewModel.getExpirationCustomTagVisibility();
                    viewModelTitle = viewModel.getTitle();
                    viewModelExpirationTag = viewModel.getExpirationTag();
                    viewModelReserveEnd = viewModel.getReserveEnd();
                    viewModelReserveTextColor = viewModel.getReserveTextColor();
                    viewModelExpirationVisibility = viewModel.getExpirationVisibility();
                    viewModelExpirationTagVisibility = viewModel.getExpirationTagVisibility();
                    viewModelExpirationCustomTag = viewModel.getExpirationCustomTag();
                }

                // safeUnbox turns null into 0; for example, a null custom tag visibility becomes 0
                // (View.VISIBLE), so labelFirst is shown.
                viewModelExpirationCustomTagVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpirationCustomTagVisibility);
                viewModelExpirationTagVisibilityUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpirationTagVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The group sets this visibility on each view it references.
            this.group.setVisibility(viewModelExpirationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, viewModelReserveEnd);
            // textFirst gets its text and its color from two separate getters.
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textFirst, viewModelReserveDateColor);
            // Only the color of textSecond is bound here; its text is not set in this method.
            jp.co.lorrovia.presentation.view.TextColorUiModel.TextColorBindingAdapters.bindTextColor(this.textSecond, viewModelReserveTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, viewModelTitle);
            // Text is bound before visibility, so a label becomes visible with its new text
            // already set.
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.labelFirst, viewModelExpirationCustomTag);
            this.labelFirst.setVisibility(viewModelExpirationCustomTagVisibilityUnboxed);
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.labelSecond, viewModelExpirationTag);
            this.labelSecond.setVisibility(viewModelExpirationTagVisibilityUnboxed);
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
            // Only variable id 54 is handled; other ids return false.
            if (54 == variableId) {
                setViewModel((app.home.eventorder.HomeEventOrderUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable app.home.eventorder.HomeEventOrderUiModel ViewModel) {
        // Stored before the dirty bit so the scheduled pass sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 so the next pass rewrites all bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
