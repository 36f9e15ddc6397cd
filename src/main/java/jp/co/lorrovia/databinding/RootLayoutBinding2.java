/*
 * Wraps a layout whose only mapped view is the root ConstraintLayout, handing it to
 * RootLayoutBinding as rootLayout, and otherwise tracks one dirty bit that executeBindings just
 * clears.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class RootLayoutBinding2 extends RootLayoutBinding {

    public long mDirtyFlags = -1L;

    public RootLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With size 1 and no include or id maps, slot 0 holds the root view, which is cast and
        // passed straight to super.
        super(bindingComponent, root, (ConstraintLayout)mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the inflation tag on rootLayout before this binding's own tag goes on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
