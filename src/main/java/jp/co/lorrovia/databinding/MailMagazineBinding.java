/*
 * Binds a layout with no variables. It maps its views once, clears the root layout's tag and
 * tracks a single dirty bit. After the constructor's invalidateAll, the only work executeBindings
 * does is clearing that bit; hasPendingBindings then reports false until invalidateAll is called
 * again.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class MailMagazineBinding extends EmptyStubBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIndexMap.put(R.id.labelMailMagazine, 1);
    }

    public MailMagazineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a two-slot array. The single id in viewIndexMap fills slot 1, and slot 0 is cast
        // to the root ConstraintLayout below.
        this(bindingComponent, root, MailMagazineBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private MailMagazineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and the result is true whatever id is passed.
            return variableSet;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written from data, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
