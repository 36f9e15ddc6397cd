/*
 * Inflates a static security description. The label is found by id, but nothing is bound, so each
 * pass only clears the dirty flag.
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

public class SecurityDescriptionBinding
extends PlaceholderBinding4 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelSecurityDescription, 1);
    }

    public SecurityDescriptionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: 0 the root layout and 1 the description label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private SecurityDescriptionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The parent receives no views from the bindings array.
        super(dataBindingComponent, view);
        // type check of the mapped view that is not bound
        LDITextView labelSecurityDescription = (LDITextView) bindings[1];
        // -1 is replaced by 1 in invalidateAll, and hasPendingBindings stays true until the first
        // pass.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass.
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
        // No fields are observed, so only invalidateAll marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Returns true for any id and keeps no value.
        return true;
    }
}
