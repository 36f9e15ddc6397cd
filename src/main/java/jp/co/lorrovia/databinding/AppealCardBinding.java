/*
 * Wraps the inflated appeal card. The constructor maps three slots, passes the card container
 * (slot 1) and the image (slot 2) to the superclass, clears the root's lookup tag and invalidates.
 * setVariable answers true for variable id 52 and false for any other id, but it stores nothing.
 * executeBindings only clears dirtyFlags, so no view content is set from here.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopAppealUiModel;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * Binding for the appeal card with its image; the model variable is accepted but not bound.
 */
public class AppealCardBinding extends jp.co.lorrovia.databinding.CardImageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout; the two other views are found by these ids.
        sViewsWithIds.put(R.id.containerAppeal, 1);
        sViewsWithIds.put(R.id.imgAppeal, 2);
    }

    public long dirtyFlags = -1;

    public AppealCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AppealCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(root, bindingComponent, (LDICardView) bindings[1], (LDIImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // After construction this is the only bit set, and hasPendingBindings reports true
                // until executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            final VelraLixTopAppealUiModel appealUiModel = (VelraLixTopAppealUiModel) variable;
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this binding has no variable with the given id.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
