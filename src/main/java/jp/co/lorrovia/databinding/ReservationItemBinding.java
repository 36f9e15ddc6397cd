/*
 * Binds a reservations model's title into one text view. setTopModel stores the model, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the lock, then reads the title when either bit is set and passes it to
 * TextUiModelBindingAdapters.bindText. The superclass receives the view in slot 6 and the text
 * view in slot 1.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ReservationItemBinding extends VelraLixTopBinding2 {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root and slot 1 is the tagged text view, which
        // is why mapBindings is asked for 7 slots.
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imgReservation, 2);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.txtAction, 3);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.imageView_list_arrow, 4);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.divider, 5);
        sViewsWithIds.put(jp.co.lorrovia.android.R.id.feedback, 6);
    }

    public ReservationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ReservationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[6]
            , (jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The text view's tag is cleared, like the root's, once it has been placed in slot 1.
        this.messageText.setTag(null);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 52 is accepted; any other id returns false so the caller learns it was
        // not taken.
        if (52 == variableId) {
            setTopModel((jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopReservationsUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTopModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopReservationsUiModel TopModel) {
        this.mTopModel = TopModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed together under the lock, so a setTopModel that runs
            // during this pass sets a fresh bit and is picked up by the next one.
            mDirtyFlags = 0;
        }
        jp.co.lorrovia.presentation.view.TextUiModel topModelTitle = null;
        jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopReservationsUiModel topModel = mTopModel;

        // 0x3 covers both the model bit 0x1 and the invalidate bit 0x2; a null model leaves the
        // title null, and that null is still passed to bindText below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topModel != null) {
                    // read topModel.title
                    topModelTitle = topModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.lorrovia.presentation.view.TextUiModel.TextUiModelBindingAdapters.bindText(this.messageText, topModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topModel
        flag 1 (0x2L): null
    flag mapping end*/
}
