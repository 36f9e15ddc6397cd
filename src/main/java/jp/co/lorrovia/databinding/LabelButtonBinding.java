/*
 * Attaches to a button layout that binds no data. The root and five views marked by id fill a
 * six-slot array, and the view in slot 5 is the only one handed to the superclass, as its
 * LDIButtonFilled. The constructor clears the root's tag and asks for one pass. With no variables
 * or watched fields, the single dirty bit 0x1 records that pass until executeBindings clears it.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LabelButtonBinding extends FilledButtonBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineStart, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.guidelineEnd, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.label, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelDescription, 4);
        // btnUse lands in slot 5, the slot the private constructor casts and passes to the
        // superclass, so renumbering here must move that index too.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnUse, 5);
    }

    public LabelButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LabelButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // hasPendingBindings reports true from here until the requested pass runs and zeroes the
        // flags.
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
          return true;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
