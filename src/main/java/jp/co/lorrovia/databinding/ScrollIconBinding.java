/*
 * Binds a scrolling layout that holds a big circle icon, two guidelines and two text labels, with
 * no variables. Its only binding work is setting the icon's tint to a fixed color resource. That
 * happens on the first executeBindings after the constructor's invalidateAll, and again after any
 * later invalidateAll.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIBigCircleIcon;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class ScrollIconBinding extends BigCircleIconBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static
    {
        // Slots 2 to 5 of the 6-slot array; slot 0 is the ScrollView root and slot 1 is the icon,
        // and both are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.labelMessage, 4);
        sViewsWithIds.put(R.id.labelNotice, 5);
    }
    /**
     * Only bit 0x1 is used; it starts with all bits set until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ScrollIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ScrollIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDIBigCircleIcon) bindings[1]);
        final LDIBigCircleIcon bigCircleIcon = (LDIBigCircleIcon) bindings[1];
        final Guideline guidelineEnd = (Guideline) bindings[3];
        final Guideline guidelineStart = (Guideline) bindings[2];
        final LDITextView labelMessage = (LDITextView) bindings[4];
        final LDITextView labelNotice = (LDITextView) bindings[5];
        // Clears the tags that mapBindings used to find the icon and the ScrollView root.
        ScrollIconBinding.this.bigCircleIcon.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The full-rebind bit is the only one that exists, so the tint is applied only after
        // invalidateAll; no variable can change it.
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes a color resource id rather than a resolved color value.
            this.bigCircleIcon.setIconTint(R.color.lawsonRed);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the variable.
        return true;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
