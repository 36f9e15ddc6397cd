/*
 * Maps a layout rooted in a ConstraintLayout with seven id-keyed views, two of them guidelines. It
 * gives an LDIButtonLiner and a FrameLayout to ButtonLinerBinding, while the other views are only
 * cast. No data is bound, so the flag set in invalidateAll is simply cleared by executeBindings.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;

public class ThanksOrderBinding extends ButtonLinerBinding {

    /**
     * Seven ids map to slots 1 to 7 and slot 0 is the root ConstraintLayout, hence the count of 8
     * passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray imageIdMap;
    public long dirtyFlags = -1;

    static {
        imageIdMap = new android.util.SparseIntArray();
        imageIdMap.put(R.id.imgLogo, 1);
        imageIdMap.put(R.id.labelThanks, 2);
        imageIdMap.put(R.id.labelMessage, 3);
        imageIdMap.put(R.id.btnShowQrCode, 4);
        imageIdMap.put(R.id.btnOrderHistory, 5);
        imageIdMap.put(R.id.guidelineLeft, 6);
        imageIdMap.put(R.id.guidelineRight, 7);
    }


    public ThanksOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, imageIdMap));
    }

    // The views are mapped before the base constructor runs.
    private ThanksOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, keyed by btnOrderHistory, is passed as an LDIButtonLiner and slot 4, keyed by
        // btnShowQrCode, as a FrameLayout; the layout must declare those views with matching types
        // or the casts throw.
        super(bindingComponent, root, (LDIButtonLiner) bindings[5], (FrameLayout) bindings[4]);
        final androidx.constraintlayout.widget.Guideline guidelineLeft = (androidx.constraintlayout.widget.Guideline) bindings[6];
        final androidx.constraintlayout.widget.Guideline guidelineRight = (androidx.constraintlayout.widget.Guideline) bindings[7];
        final jp.co.evtevan.jetpack.ui.widget.LDIImageView imgLogo = (jp.co.evtevan.jetpack.ui.widget.LDIImageView) bindings[1];
        final jp.co.evtevan.jetpack.ui.widget.LDITextView labelMessage = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3];
        final jp.co.evtevan.jetpack.ui.widget.LDITextView labelThanks = (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Called once from the constructor, so hasPendingBindings stays true until the first
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without keeping the value.
        boolean variableWasSet = true;
        return variableWasSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }
}
