/*
 * Holds the divider layout's root and its top, middle and bottom views with no variables or
 * expressions, so a binding pass only clears the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.bravovel.calbeza.R;
import jp.co.evtevan.jetpack.ui.widget.LDIDivider;

public class DividerBinding
extends ConstraintLayoutRootBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.middle, 2);
        sViewsWithIds.put(R.id.bottom, 3);
    }

    public DividerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: 0 the root layout, and 1 to 3 the top, middle and bottom views found by id.
        // There are no includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private DividerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[0]);
        // type checks of the mapped views that are not bound
        LDIDivider bottom = (LDIDivider) bindings[3];
        View middle = (View) bindings[2];
        LDIDivider top = (LDIDivider) bindings[1];
        // Starts all-dirty. invalidateAll then sets the flag to 1, which only makes
        // hasPendingBindings report that a first pass is due.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag. After it, hasPendingBindings
            // returns false until the next invalidateAll.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
