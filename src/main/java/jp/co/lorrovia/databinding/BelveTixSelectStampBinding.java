/*
 * Binds a layout with a message text, a RecyclerView and a footer button to FooterListBinding,
 * handing the button and the list to the superclass and keeping one view-model variable as
 * mListener. The dirty-flag word is the only state here. setListener and invalidateAll raise bits
 * in it and request a rebind, and hasPendingBindings reads it. executeBindings clears it without
 * writing any view.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.belvetix.selectstamp.BelveTixSelectStampViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;

public class BelveTixSelectStampBinding extends FooterListBinding {

    /**
     * Maps layout ids to fixed slots in the array that mapBindings returns. Slot 0 is the root
     * ConstraintLayout, so the message text, list and button take slots 1, 2 and 3.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Starts with every bit set; invalidateAll, run from the constructor, narrows the word to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.select_stamp_message_text, 1);
        viewIds.put(R.id.recyclerView, 2);
        viewIds.put(R.id.button_get_stamp, 3);
    }

    public BelveTixSelectStampBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, one more than the highest index in viewIds, so index 3 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // Views are mapped once and shared by the rest of the construction.
    private BelveTixSelectStampBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root,
                (LDIButtonFooter)bindings[3],
                (RecyclerView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void onFooterClick() {
    }

    @Override
    public final void setListener(@Nullable BelveTixSelectStampViewModel listener) {
        this.mListener = listener;
        // Every read and write of mDirtyFlags in this class happens under the instance lock, so
        // this OR cannot interleave with the clear in executeBindings.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers under the same id 54 that setVariable matches, before the rebind is
        // scheduled.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = false;
        BelveTixSelectStampViewModel fragment;

        // Only id 54 is handled; any other id returns false, telling the caller that this binding
        // has no such variable.
        if (54 == variableId) {
            fragment = (BelveTixSelectStampViewModel)variable;
            setListener(fragment);
            result = true;
        }

        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
