/*
 * Binds the my-store layout and hands its liner button to the parent class. No variables are
 * bound, so a pass only clears the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class MyStoreBinding
extends ButtonBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.btnMyStore, 3);
        sViewsWithIds.put(R.id.labelMyStoreExplain, 4);
    }

    public MyStoreBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: 0 the root, 1 and 2 the guidelines, 3 the button passed to the parent, and 4
        // the explanation label.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private MyStoreBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (LDIButtonLiner) bindings[3]);
        // type checks of the mapped views that are not bound
        Guideline guidelineEnd = (Guideline) bindings[2];
        Guideline guidelineStart = (Guideline) bindings[1];
        LDITextView labelMyStoreExplain = (LDITextView) bindings[4];
        // -1 is replaced by 1 in invalidateAll below. Either way, hasPendingBindings returns true
        // until the first pass runs.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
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
        // No fields are observed, so nothing outside invalidateAll marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Returns true for any id and keeps no value.
        return true;
    }
}
