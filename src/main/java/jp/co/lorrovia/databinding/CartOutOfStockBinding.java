/*
 * Holds an out-of-stock item model and copies three of its text models into the inherited text
 * views. setItem stores the model, sets a dirty bit and asks for a rebind. executeBindings later
 * reads and clears the bits under the object lock. If either bit was set, it passes the item's
 * notice, product names and title to the TextUiModel binding adapter. The constructor maps the
 * view tree, clears lookup tags and ends with a full invalidate, so the first pass fills the views
 * before any item arrives.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.outofstock.VelraLixCartOutOfStockUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Binds a VelraLixCartOutOfStockUiModel to three text views. Flag 0x1 marks a new item and
 * 0x2 a full rebind.
 */
public class CartOutOfStockBinding extends OutOfStockItemBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // These values are slots in the array that mapBindings returns: the constructor reads slot
        // 4 as the delete button and slot 5 as the back button, while slots 0 to 3 are found
        // without this map.
        viewIdMap.put(R.id.btnDelete, 4);
        viewIdMap.put(R.id.btnBack, 5);
    }

    public long dirtyFlags = -1L;

    public CartOutOfStockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the scroll root, 1 to 3 are the text views and 4 and 5 are the buttons
        // above; the private constructor unpacks them in the order the superclass takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private CartOutOfStockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LDIButtonLiner) bindings[5], (LDIButtonLinerDelete) bindings[4], (LDITextView) bindings[2], (LDITextView) bindings[3], (LDITextView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit, so the first pass runs even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 52 is the generated id of the item variable; any other id returns false and leaves mItem
        // unchanged.
        if (52 == variableId) {
            setItem((VelraLixCartOutOfStockUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable VelraLixCartOutOfStockUiModel uiModel) {
        this.mItem = uiModel;
        synchronized(this) {
            // executeBindings reads and resets the same word under this lock, so a bit set here is
            // not lost between that read and that reset.
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the item change before the rebind is scheduled.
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
            dirtyFlags = this.dirtyFlags;
            // Because the word is zeroed inside the lock, a setItem that arrives during this pass
            // sets a fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        VelraLixCartOutOfStockUiModel item = this.mItem;
        TextUiModel itemNotice = null;
        TextUiModel itemTitle = null;
        TextUiModel itemProductNames = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three text models stay null, and those nulls are still
                // handed to the adapter below.
                if (item != null) {
                    itemNotice = item.getNotice();
                    itemTitle = item.getTitle();
                    itemProductNames = item.getProductNames();
                }
        }
        // Mask 0x3 covers both bits, so a new item (0x1) or a full invalidate (0x2) rebinds all
        // three text views together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextUiModel.TextUiModelBindingAdapters.bindText(this.titleView, itemNotice);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.subtitleView, itemProductNames);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.priceView, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
