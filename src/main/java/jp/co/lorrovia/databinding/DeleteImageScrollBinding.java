/*
 * Binds a scroll layout that holds a delete image. It maps the two views and binds no data, so it
 * only keeps the dirty word that the rebind cycle checks.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class DeleteImageScrollBinding extends PlainFlagLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 of the mapped array; slot 0 is the ScrollView root.
        viewIdMap.put(R.id.imgDelete, 1);
    }

    // set until the first rebind; this layout has no variables
    public long dirtyFlags = -1L;

    public DeleteImageScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIdMap);
        final LDIImageView deleteImage = (LDIImageView) bindings[1];
        final ScrollView binding_root = (ScrollView) bindings[0];
        // Clears the root's lookup tag once the root is in the array; setRootTag then attaches
        // this binding to the root view.
        binding_root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit; it only makes hasPendingBindings report work until the next
            // pass.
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
        // Takes any id and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the flag, after which hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
