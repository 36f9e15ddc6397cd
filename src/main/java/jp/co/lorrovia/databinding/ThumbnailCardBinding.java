/*
 * Wraps a thumbnail card layout. The constructor maps three slots, gives the thumbnail image (slot
 * 2) to the superclass, clears the root's lookup tag and invalidates. The card container in slot 1
 * is cast to LDICardView but not kept in a field. No variable is bound, so executeBindings only
 * clears the 0x1 flag that invalidateAll sets.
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
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * Binding for a thumbnail card; it has no variables.
 */
public class ThumbnailCardBinding extends jp.co.lorrovia.databinding.SingleImageBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout; the container and the image are found by these ids.
        sViewsWithIds.put(R.id.thumbnailContainer, 1);
        sViewsWithIds.put(R.id.imgThumbnail, 2);
    }

    public long dirtyFlags = -1;

    public ThumbnailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ThumbnailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, bindingComponent, (LDIImageView) bindings[2]);
        final LDICardView thumbnailContainer = (LDICardView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag attaches this binding to the root view, so the binding can be looked up from
        // the inflated layout.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from this point until the next executeBindings
                // clears the flag.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
