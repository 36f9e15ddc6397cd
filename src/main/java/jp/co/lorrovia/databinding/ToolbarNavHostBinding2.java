/*
 * Gathers a toolbar screen's views into the parent binding; the layout declares no variables.
 * mapBindings fills three slots: the root from its tag, and the toolbar and nav host by id. The
 * constructor passes the root and the toolbar on. invalidateAll sets the only dirty bit, and
 * executeBindings clears it without updating any view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarNavHostBinding2 extends ToolbarLayoutBinding4 {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds =
            new SparseIntArray();
        // Slots 1 and 2. Of these, the constructor passes only the toolbar, slot 1, to the parent.
        viewIds.put(jp.co.lorrovia.android.R.id.toolbar, 1);
        viewIds.put(jp.co.lorrovia.android.R.id.navHostFragment, 2);
    }

    public long dirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public ToolbarNavHostBinding2(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ToolbarNavHostBinding2(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // hasPendingBindings stays true from construction until this reset.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
