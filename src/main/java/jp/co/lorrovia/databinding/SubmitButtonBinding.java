/*
 * Holds a layout with a filled submit button and its constraint-layout root, passing both to the
 * superclass. No variables are bound. The dirty flag only records that a binding pass is pending.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public class SubmitButtonBinding extends FilledButtonLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        // Both guidelines and the button are found by id at slots 1 to 3; the button (slot 3) and
        // the root (slot 0) are handed to the superclass.
        sViewsWithIds.put(R.id.btnSubmit, 3);
    }
    /**
     * Only bit 0x1 is used; -1 keeps hasPendingBindings true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public SubmitButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SubmitButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDIButtonFilled) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // The root is reached through the superclass field here, and its tag is cleared once the
        // field holds it.
        this.layout.setTag(null);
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
        // Accepts every id and ignores the value, returning true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
