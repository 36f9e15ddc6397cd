/*
 * Binds a static empty-campaign card that has no model. The constructor maps four views, hands
 * slot 0 to the base as the card and invalidates. executeBindings only clears the dirty bits,
 * because nothing in the layout depends on data.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.lorrovia.android.R;

public class EmptyCampaignBinding extends jp.co.lorrovia.databinding.CardBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from these ids; slot 0 is the tagged card.
        sViewsWithIds.put(R.id.bgThumbnail, 1);
        sViewsWithIds.put(R.id.imgThumbnail, 2);
        sViewsWithIds.put(R.id.labelEmptyCampaign, 3);
    }

    public EmptyCampaignBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private EmptyCampaignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0]
            );
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it replaces the all-ones start value.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, so setting any variable succeeds and
        // changes nothing.
        return true;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all a pass does, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
