/*
 * Binds a card layout that declares no variables. The constructor collects seven views by tag and
 * id, hands the card container to CardViewBinding and clears the root's layout tag. The dirty-flag
 * methods only track whether the first scheduled pass is still pending, and executeBindings writes
 * nothing to the views, it just clears the flags.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.cards.LDICardView;

public class DPointCardBinding extends CardViewBinding {

    /**
     * Maps layout view ids to slots in the array mapBindings returns; slot 0 is taken by the root
     * layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 1);
        sViewsWithIds.put(R.id.guidelineEnd, 2);
        sViewsWithIds.put(R.id.containerDPointCard, 3);
        sViewsWithIds.put(R.id.imgDPointLogo, 4);
        sViewsWithIds.put(R.id.labelExternalApp, 5);
        sViewsWithIds.put(R.id.imgExternalApp, 6);
    }

    public DPointCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 7 slots, one for the root and one for each of the six id entries above, then
        // forwards the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DPointCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the view with id containerDPointCard, is the one passed up as the card view.
        super(bindingComponent, root
            , (LDICardView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so the library can find the binding from the
        // view later.
        setRootTag(root);
        // Sets the lone flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 marks a full refresh and replaces whatever bits were set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables to push, the pass only marks itself done, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll call replaces it with 0x1 and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
