/*
 * Concrete binding for the reservation detail payment error header, whose layout binds nothing.
 * Its only state is mDirtyFlags. The constructor sets bit 0x1 through invalidateAll and requests a
 * rebind, hasPendingBindings reports any set bit, and executeBindings clears them all without
 * touching a view. No variable or observed field is accepted.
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
 * Binds list_item_click_and_collect_reservation_detail_payment_error_header. Only the root is mapped.
 * The layout holds no binding expressions, so a variable set here is kept for the callers that read it back.
 */
public class ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl extends ListItemVelraLixReservationDetailPaymentErrorHeaderBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ListItemVelraLixReservationDetailPaymentErrorHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because the layout observes nothing, so onFieldChange has no
        // field to handle.
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
