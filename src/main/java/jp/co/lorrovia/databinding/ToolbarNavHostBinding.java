/*
 * Binds a ConstraintLayout that holds a Toolbar and a FragmentContainerView for navigation. It
 * passes the root and the toolbar to the superclass and binds no data, so each pass only clears
 * the dirty word.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import jp.co.lorrovia.android.R;

public class ToolbarNavHostBinding extends ToolbarLayoutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The toolbar goes to slot 1 and the fragment container to slot 2; slot 0 is the root.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.navHostFragment, 2);
    }

    // set until the first rebind; this layout has no variables
    public long dirtyFlags = -1L;

    public ToolbarNavHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids, filled before the superclass constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ToolbarNavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the superclass's container field and slot 1 its toolbar.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
        final FragmentContainerView navHostFragment = (FragmentContainerView) bindings[2];
        // container is the root itself, so this clears the root's lookup tag before setRootTag
        // attaches this binding to it.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The single bit only keeps hasPendingBindings true until the next pass clears it.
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
            // Only resets the flag, since no expression depends on data.
            this.dirtyFlags = 0;
        }
    }
}
