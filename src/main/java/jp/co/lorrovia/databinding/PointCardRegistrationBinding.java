/*
 * Binds a point-card registration dialog whose root is a ScrollView. Two guidelines, a logo and
 * two labels are mapped into slots 1 to 5 of a six-slot array. None of these views are handed to
 * the parent and the layout declares no variables. Binding therefore consists of clearing the root
 * tag, queuing one bind and letting executeBindings reset the dirty flag.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PointCardRegistrationBinding extends jp.co.lorrovia.databinding.DialogPointCardRegistrationBinding  {

    /**
     * Slot indices run from 1 to 5, and slot 0 is for the root. The count 6 passed to mapBindings
     * is the highest index plus one.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgLogoPoint, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelPointCardRegistrationHeadline, 4);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelPointCardRegistrationHDescription, 5);
    }

    public PointCardRegistrationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PointCardRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
}

    @Override
    public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
}
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate. The pass only zeros mDirtyFlags under the lock that
     * invalidateAll uses, which ends the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
