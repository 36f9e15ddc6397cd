/*
 * Binding base for one basket row: a delete button, a quantity control, price and name text views,
 * a divider, and the basket item the row shows. A concrete subclass implements setBasketItem.
 * getBasketItem only reads back mBasketItem, so it returns null until that field has been filled.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BasketItemBinding3 extends ViewDataBinding {

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView deleteButton;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity quantity;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView priceTextView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView productNameTextView;
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIDivider divider;
    /**
     * Public and null by default, so assigning it directly bypasses the abstract setter.
     */
    @Bindable
    public jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem mBasketItem;

    /**
     * priceTextView and productNameTextView share a type and are passed by position, so swapping them still
     * compiles.
     */
    public BasketItemBinding3(Object _bindingComponent, View _root
        , jp.co.evtevan.jetpack.ui.widget.LDITextView deleteButton
        , jp.co.evtevan.jetpack.ui.list.modules.LDIQuantity quantity
        , jp.co.evtevan.jetpack.ui.widget.LDITextView priceTextView
        , jp.co.evtevan.jetpack.ui.widget.LDITextView productNameTextView
        , jp.co.evtevan.jetpack.ui.widget.LDIDivider divider
        ) {
        // The 0 tells the base class that this layout registers no observed local fields.
        super(_bindingComponent, _root, 0);
        this.deleteButton = deleteButton;
        this.quantity = quantity;
        this.priceTextView = priceTextView;
        this.productNameTextView = productNameTextView;
        this.divider = divider;
    }
    public abstract void setBasketItem(@Nullable jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem basketItem);

    @Nullable
    public jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem getBasketItem() {
        return mBasketItem;
    }
}
