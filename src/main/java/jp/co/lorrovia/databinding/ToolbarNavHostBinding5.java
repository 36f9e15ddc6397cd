/*
 * Binds a layout that holds a toolbar and a navigation host container under a ConstraintLayout
 * root. The root and toolbar are passed to the superclass, and the container is looked up but not
 * kept. There are no variables or binding expressions, so the rebind cycle only sets and clears a
 * dirty bit.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.co.lorrovia.android.R;

public class ToolbarNavHostBinding5 extends ToolbarLayoutBinding8 {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Maps the toolbar and nav host ids to slots 1 and 2 of the three-slot bindings array;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.navHostFragment, 2);
    }

    public ToolbarNavHostBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover the highest slot used in sViewsWithIds, which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ToolbarNavHostBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            );
        // The nav host container is only cast into a local and not kept.
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[2];
        // Clears the tag on the root layout once it has been located by mapBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since executeBindings does nothing but clear it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id without storing it, since the layout has no variables.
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
            // With nothing to bind, a pass only resets the flags so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
