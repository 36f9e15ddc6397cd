/*
 * Binds a RemainingPointUiModel to a points section made of a small button and an
 * LDILabelStockPoint label. setRemainingPoint stores the model, raises dirty bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2 instead, and the constructor calls it so a first pass runs.
 * executeBindings takes and clears the bits under the lock and reads five values from the model.
 * It writes the points text, visibility, label resource and point mode into the label, and the
 * history visibility into the button.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint;

public class RemainingPointBinding2 extends RemainingPointBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the section title is found by id, in slot 3; slots 1 and 2 are the tagged label and
        // button.
        sViewsWithIds.put(R.id.labelSectionTitle, 3);
    }

    public RemainingPointBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RemainingPointBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.lorrovia.presentation.scenes.coupon.LDIButtonSmall) bindings[2]
            , (jp.co.evtevan.jetpack.ui.tagslabels.LDILabelStockPoint) bindings[1]
            );
        this.button.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces every earlier bit, including the all-ones start value.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false for every change, so edits inside the model need a new
        // setRemainingPoint or invalidateAll to show.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 52 is the id of the bound model variable
        if (52 == variableId) {
            setRemainingPoint((jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRemainingPoint(@Nullable jp.co.lorrovia.presentation.scenes.coupon.list.RemainingPointUiModel RemainingPoint) {
        // The model is written before bit 0x1 under the lock, so the pass that clears the bit sees
        // it.
        this.mRemainingPoint = RemainingPoint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a concurrent set from being lost; that
            // set raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RemainingPointUiModel remainingPoint = mRemainingPoint;
        int remainingPointUsedHistoryVisibility = 0;
        LDILabelStockPoint.PointCardType2 remainingPointPointMode = null;
        String remainingPointRemainingPoints = null;
        int remainingPointRemainingPointsVisibility = 0;
        int remainingPointLabel = 0;
        int safeUnboxUsedHistoryVisibility = 0;
        int safeUnboxRemainingPointsVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both visibilities at 0 (View.VISIBLE), the points text and the
            // point mode null, and the label resource id 0.
            if (remainingPoint != null) {
                // read remainingPoint.usedHistoryVisibility
                remainingPointUsedHistoryVisibility = remainingPoint.getUsedHistoryVisibility();
                // read remainingPoint.pointMode
                remainingPointPointMode = remainingPoint.getPointMode();
                // read remainingPoint.remainingPoints
                remainingPointRemainingPoints = remainingPoint.getRemainingPoints();
                // read remainingPoint.remainingPointsVisibility
                remainingPointRemainingPointsVisibility = remainingPoint.getRemainingPointsVisibility();
                // read remainingPoint.label
                remainingPointLabel = remainingPoint.getPointLabelResId();
            }
            // Boxing an int and unboxing it again returns the same value, so the button gets the
            // model's visibility unchanged.
            safeUnboxUsedHistoryVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(remainingPointUsedHistoryVisibility));
            safeUnboxRemainingPointsVisibility = ViewDataBinding.safeUnbox(Integer.valueOf(remainingPointRemainingPointsVisibility));
        }


        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setVisibility(safeUnboxUsedHistoryVisibility);
            // The label gets its points, visibility, label resource and mode in that order. The
            // resource id is boxed to Integer for setLabel.
            this.label.setPoints(remainingPointRemainingPoints);
            this.label.setVisibility(safeUnboxRemainingPointsVisibility);
            this.label.setLabel(Integer.valueOf(remainingPointLabel));
            this.label.setPointMode(remainingPointPointMode);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
