/*
 * Holds the view references for the stamp-acquired popup without binding any data to them. The
 * constructor maps seven slots, passes the image view in slot 2 to the superclass and clears the
 * tag on the ConstraintLayout in slot 0. invalidateAll sets 0x2 and executeBindings only clears
 * the flags, so a pass changes no view. setVariable accepts id 54 and casts the value but stores
 * nothing, and nothing here raises flag 0x1.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public class StampPopupBinding extends ImageOnlyBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slots 1 to 6 come from these ids, and of them only slot 2 is handed on.
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgStampArea, 1);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.imgPopupStampAnimGif, 2);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelPopupStampGetTitle, 3);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.labelStampGetMessage, 4);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.guidelineLeft, 5);
        VIEW_IDS.put(jp.co.lorrovia.android.R.id.guidelineRight, 6);
    }

    public StampPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private StampPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (LDIImageView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void refreshImage() {}

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The cast still runs, so a value of the wrong type throws ClassCastException even
            // though the value is then discarded.
            if (54 == variableId) {
                // the view model is accepted but not bound to any view
                BelvetixAcquiredStampViewModel viewModel = (BelvetixAcquiredStampViewModel) variable;
            }
            else {
                variableSet = false;
            }
          return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
