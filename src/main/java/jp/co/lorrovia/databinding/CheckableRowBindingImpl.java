/*
 * Binds a checkbox row to a RegisterFormMailMagazineUiModel, showing its title as the checkbox
 * label and its checked flag as the box state. The constructor maps four views, passes the
 * checkbox and info icon to the base class and schedules a full rebind with bit 1. setModel,
 * called directly or through setVariable with id 52, stores the model, sets bit 0 and requests a
 * rebind. executeBindings drains the bits under the lock, reads the title and checked flag once,
 * and writes both to the checkbox.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormMailMagazineUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIDivider;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class CheckableRowBindingImpl extends ExauthCheckBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and separator are found by id as slots 2 and 3, and slots 0 and 1 are the
        // tagged root layout and checkbox.
        sViewsWithIds.put(R.id.imgInfoIcon, 2);
        sViewsWithIds.put(R.id.rowItemSeparator, 3);
    }

    public CheckableRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CheckableRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LDICheckBox) bindings[1]
            , (LDIImageView) bindings[2]
            );
        final LDIDivider rowItemSeparator = (LDIDivider) bindings[3];
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 makes the next pass read the model even when setModel has never been
                // called.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setModel((RegisterFormMailMagazineUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable RegisterFormMailMagazineUiModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null, so the box ends up unchecked with a
        // null label.
        String modelTitle = null;
        boolean modelChecked = false;
        RegisterFormMailMagazineUiModel model = this.model;

        // bit 0: model changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, setModel with a checked model right after construction makes the
                // bits 0x3; the mask is nonzero, so the title and true are read here and applied
                // below.
                if (model != null) {
                    modelTitle = model.getTitle();
                    modelChecked = model.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This binding installs no listener, so it does not write a user tap back to the
            // model, and every later pass sets the box from getChecked() again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked);
            TextViewBindingAdapter.setText(this.checkBox, modelTitle);
        }
    }

    // dirty flags; all bits set until the first invalidateAll
    public long mDirtyFlags = 0xffffffffffffffffL;
}
