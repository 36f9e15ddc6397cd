/*
 * Binds a layout with a root ConstraintLayout and one RecyclerView. It accepts one variable id but
 * updates no views, so executeBindings only clears the dirty bits.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.settings.viewmodel.SettingsViewModel;

public class SettingsBinding extends RecyclerListRefreshBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_INDICES = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // The RecyclerView is found by id into slot 1 of the 2-slot array built by mapBindings,
        // and slot 0 holds the root.
        VIEW_ID_INDICES.put(R.id.recyclerView, 1);
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_INDICES));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here, and hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for variable id 54. A non-null value that is not a SettingsViewModel
        // throws ClassCastException at the cast.
        boolean variableSet;
        if (54 == variableId) {
            SettingsViewModel viewModel = (SettingsViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void refresh() {}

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
