/*
 * Maps the recipient form layout, with its guidelines, labels and three text fields, onto the
 * fields of TextFieldsBinding without bound variables. Only the root layout and the text fields in
 * slots 8, 9 and 12 reach the superclass. The flag cycle only sets and clears bit 0x1, so
 * executeBindings never writes to a view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class RecipientInputBindingImpl extends TextFieldsBinding  {

    /**
     * Each listed id gets its own slot from 1 to 12; slot 0 is left for the root view that
     * mapBindings places there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.labelRecipient, 3);
        sViewsWithIds.put(R.id.labelRecipientRequired, 4);
        sViewsWithIds.put(R.id.containerRecipient, 5);
        sViewsWithIds.put(R.id.labelName, 6);
        sViewsWithIds.put(R.id.labelNameRequired, 7);
        sViewsWithIds.put(R.id.inputFamilyName, 8);
        sViewsWithIds.put(R.id.inputGivenName, 9);
        sViewsWithIds.put(R.id.labelPhoneNumber, 10);
        sViewsWithIds.put(R.id.labelPhoneNumberRequired, 11);
        sViewsWithIds.put(R.id.inputPhoneNumber, 12);
    }

    public RecipientInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are needed so that index 12, inputPhoneNumber, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private RecipientInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.co.evtevan.jetpack.ui.textfields.LDITextField) bindings[8]
            , (jp.co.evtevan.jetpack.ui.textfields.LDITextField) bindings[9]
            , (jp.co.evtevan.jetpack.ui.textfields.LDITextField) bindings[12]
            );
        this.rootLayout.setTag(null);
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

    /**
     * Every variableId is accepted without storing anything, so the call returns true for any id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flags; hasPendingBindings returns false after this until invalidateAll sets
     * 0x1 again.
     */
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
