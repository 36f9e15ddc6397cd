/*
 * Binds a barcode-scanning layout with a scanner view, a toolbar, a label and a placeholder area.
 * The constructor fills five slots, passes only the toolbar (slot 2) and the scanner (slot 1) to
 * the superclass, and schedules a rebind. With no variables, that rebind just clears the dirty
 * flag.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class BarcodeScanAltBinding extends BarcodeToolbarBinding {

    /**
     * Slot 0 is the root. Slots 3 and 4 are located by mapBindings but are never handed to the
     * superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingBarcodeScanner, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.labelStoreQRCode, 3);
        sViewsWithIds.put(R.id.dummyBarcodeScanArea, 4);
    }
    /**
     * Starts at -1, all bits set, so a pending binding is reported from construction onward.
     */
    public long mDirtyFlags = -1L;

    public BarcodeScanAltBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private BarcodeScanAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the toolbar before the scanner, which is the reverse of their slot
        // numbers.
        super(bindingComponent, root
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x1, so there is one full-rebind state.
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
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
