/*
 * Binds one cart product model to a row layout. The quantity widget gets the item count,
 * subPriceText gets the model's price text model and priceText gets its product name string.
 * setItem and invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings reads and clears the bits and, when either bit is set, pushes all three values
 * at once.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartProductUiModel;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class CartItemBinding8 extends CartItemBinding7 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 4 and 5; slots 1 to 3 are the bound views and slot 0
        // is the root.
        sViewsWithIds.put(R.id.btnRemoveItem, 5);
        sViewsWithIds.put(R.id.imgThumbnail, 4);
    }

    public CartItemBinding8(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CartItemBinding8(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((LDITextView) bindings[5])
            , ((LDIImageView) bindings[4])
            , ((LDIQuantity) bindings[3])
            , ((LDITextView) bindings[2])
            , ((LDITextView) bindings[1])
            );
        // Tags on the bound views were needed only for mapping, so they are cleared. setRootTag
        // stores this binding on the root so it can be looked up from the view.
        this.quantity.setTag(null);
        final ConstraintLayout b0 = (ConstraintLayout) bindings[0];
        b0.setTag(null);
        this.priceText.setTag(null);
        this.subPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for a new item and 0x2 for a full refresh. Assigning 0x2 drops a
                // pending 0x1, which loses nothing because the 0x3 mask covers both. This call in
                // the constructor also replaces the all-ones start value.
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
        // 36 is the binding variable id of the cart item
        if (36 == variableId) {
            setItem((VelraLixCartProductUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable VelraLixCartProductUiModel CartItem) {
        this.mItem = CartItem;
        synchronized(this) {
            // 0x1 & 0x3 is non-zero, so setting an item rebinds every bound view on the next pass.
            mDirtyFlags |= 0x1L;
                }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding tracks no observable fields and reacts only to the
        // item variable.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemQuantity = 0;
        VelraLixCartProductUiModel cartItem = this.mItem;
        TextUiModel itemSubPrice = null;
        String itemPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null item still updates the views: the quantity gets 0 and both text views
                    // get null.
                    if (cartItem != null) {
                        itemSubPrice = cartItem.getPrice();
                        itemPrice = cartItem.getProductName();
                        itemQuantity = cartItem.getCount();
                    }


                    app.databinding.QuantityBindingsKt.bindQuantity(this.quantity, itemQuantity, null);
                    TextUiModel.TextUiModelBindingAdapters.bindText(this.subPriceText, itemSubPrice);
                    TextViewBindingAdapter.setText(this.priceText, itemPrice);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
