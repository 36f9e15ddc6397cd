/*
 * Fills a basket row's title, count and price text from one BasketItem. setBasketItem stores the
 * item, sets a dirty bit and asks for a rebind. executeBindings later reads and clears the bits
 * under the object lock, formats count and price through string resources, and pushes all three
 * strings to the views. The constructor maps the row's views, then calls invalidateAll so that a
 * first pass runs even before any item is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.lorrovia.android.R;

public class BasketItemBinding2 extends BasketItemBinding  {


    /**
     * Gives slots 4 and 5 of the six-entry bindings array by view id; those two views are not
     * handed to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds;
    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.labelItemNum, 4);
        sViewIds.put(R.id.labelPriceTaxMark, 5);
    }

    public BasketItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private BasketItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[1])
            , ((jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[3])
            , ((jp.co.evtevan.jetpack.ui.widget.LDITextView) bindings[2])
            );
        ((jp.co.evtevan.jetpack.ui.cards.LDICardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        
        // setRootTag links the root view to this binding. invalidateAll must come last: it
        // replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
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
        // 22 is the same id that setBasketItem passes to notifyPropertyChanged; any other id
        // leaves the item untouched and returns false.
        if (22 == variableId) {
            setBasketItem((jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBasketItem(@Nullable jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem basketItem) {
        this.basketItem = basketItem;
        synchronized(this) {
            // OR rather than assignment keeps a pending 0x2 from invalidateAll, so construction
            // followed by setBasketItem leaves the flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setBasketItem that lands after
        // this block sets 0x1 again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object basketItemPrice = null;
        java.lang.String basketItemProductName = null;
        int basketItemCount = 0;
        java.lang.String basketItemCountText = null;
        java.lang.String basketItemPriceText = null;
        jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem basketItem = this.basketItem;

        // 0x3 covers both the item bit and the invalidateAll bit, so either one recomputes all
        // three strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null, the count 0 and the price null; these still go
                // through the format strings and onto the views.
                if (basketItem != null) {
                    basketItemProductName = basketItem.getProductName();
                    basketItemCount = basketItem.getCount();
                    basketItemPrice = basketItem.getPrice();
                }


                basketItemCountText = countText.getResources().getString(R.string.selfpay_scan_item_barcode_text_item_num, basketItemCount);
                basketItemPriceText = priceText.getResources().getString(R.string.selfpay_scan_item_barcode_price_unit, basketItemPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, basketItemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, basketItemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, basketItemCountText);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): basketItem
        flag 1 (0x2L): null
    flag mapping end*/
}
