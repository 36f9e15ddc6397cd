/*
 * Wraps a layout with title, description, link and info labels, of which only the link label (slot
 * 3) is handed to the superclass. The constructor maps five slots, clears the root's lookup tag
 * and invalidates, which sets bit 0x1 and requests a rebind. executeBindings does nothing but
 * clear dirtyFlags, so no view content is set by this binding.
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
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binding for a layout with title, description, link and info labels; it has no variables.
 */
public class InfoLabelsBinding extends jp.co.lorrovia.databinding.SingleTextViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, and slots 1 to 4 are found by these ids. Slot 2 is
        // a FallbackLineSpacingNoneTextView and the others are LDITextView.
        sViewsWithIds.put(R.id.label_title, 1);
        sViewsWithIds.put(R.id.label_description, 2);
        sViewsWithIds.put(R.id.labelLink, 3);
        sViewsWithIds.put(R.id.label_info, 4);
    }

    public long dirtyFlags = -1;

    public InfoLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InfoLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LDITextView) bindings[3]);
        final FallbackLineSpacingNoneTextView labelDescription = (FallbackLineSpacingNoneTextView) bindings[2];
        final LDITextView labelInfo = (LDITextView) bindings[4];
        final LDITextView labelTitle = (LDITextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and hasPendingBindings stays true from
                // here until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
