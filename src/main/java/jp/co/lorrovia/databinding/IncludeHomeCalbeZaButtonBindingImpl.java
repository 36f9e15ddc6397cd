/*
 * Implements the button block binding. mapBindings turns the inflated tree into seven slots, which
 * are cast into the parent's view fields. There are no variables or observed fields, so the dirty
 * flag only records that a pass is due. executeBindings clears it without touching any view, and
 * setVariable and onFieldChange reject every input.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.lorrovia.android.R;

/**
 * Binds include_home_au_pay_button. Slot 0 is the root; slots 1 to 6 are the views and included layouts found by id.
 * The layout holds no binding expressions, so a variable set here is kept for the callers that read it back.
 */
public class IncludeHomeCalbeZaButtonBindingImpl extends IncludeHomeCalbeZaButtonBinding {

    /**
     * Maps each view id to its slot. The numbers must match the indices read in the private
     * constructor and stay below the count of 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.calbeZaBalanceLayout, 1);
        sViewsWithIds.put(R.id.calbeZaVisibilityIcon, 2);
        sViewsWithIds.put(R.id.calbeZaBalanceText, 3);
        sViewsWithIds.put(R.id.calbeZaBalanceMessage, 4);
        sViewsWithIds.put(R.id.iconBlind, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
    }

    public IncludeHomeCalbeZaButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private IncludeHomeCalbeZaButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[2]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[4]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[5]
            , (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false, and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view is updated because the binding has nothing to apply.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set means pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
