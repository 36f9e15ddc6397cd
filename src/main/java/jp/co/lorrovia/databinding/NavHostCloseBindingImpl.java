/*
 * Binds a close-button layout around a navigation host, and the layout has no data variables.
 * mapBindings fills a five-slot view array, and three of those views go to the superclass
 * constructor. The only state is a dirty flag: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it without binding anything else.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NavHostCloseBindingImpl extends ContainerBinding3 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns. The highest slot is
        // 4, which is why the constructor asks for five slots.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.navHostFragment, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.wrapperBtnClose, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.containerBtnClose, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnClose, 4);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public NavHostCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NavHostCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag that mapBindings matched on, so this view carries no binding tag
        // afterwards.
        this.constraintFirst.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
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
            mDirtyFlags = 0;
        }
    }
}
