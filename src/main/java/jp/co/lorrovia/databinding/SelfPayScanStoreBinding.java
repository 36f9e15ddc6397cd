/*
 * Captures the views of a scan-store screen (a Lottie view, two labels and two icon buttons) and
 * binds no data to them. All five children are found by id through sViewsWithIds and handed to the
 * DualButtonBinding constructor; only the root ConstraintLayout has a binding tag to clear.
 * setViewModel keeps nothing, so mDirtyFlags only ever holds the full-rebind bit 0x2 from
 * invalidateAll, and executeBindings just clears it.
 */
package jp.co.lorrovia.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class SelfPayScanStoreBinding extends jp.co.lorrovia.databinding.DualButtonBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from these ids; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.lottieAnimation, 1);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelScanMessage, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.labelScanGuidance, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnStartScanBeacon, 4);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.btnScanStoreQr, 5);
    }
    public long mDirtyFlags = -1L;

    public SelfPayScanStoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SelfPayScanStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The super constructor receives the slots in the order 4, 5, 3, 2, 1: beacon button, QR
        // button, guidance label, message label, then the Lottie view.
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerPrimaryIcon) bindings[4], (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerPrimaryIcon) bindings[5], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3], (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and no other bit is set anywhere in this class.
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
        boolean variableSet = true;
            // Id 54 still returns true, while any other id returns false.
            if (54 == variableId) {
                // the view model is accepted but not bound to any view
                setViewModel((jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.selfpay.scanstore.SelfPayScanStoreViewModel viewModel) {
        // the view model is accepted but not bound to any view
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole update, so hasPendingBindings becomes false without
            // touching any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void onClick() {
    }
}
