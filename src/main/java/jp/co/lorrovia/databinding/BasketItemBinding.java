/*
 * Holds a basket row's three text views together with the BasketItem they show. The item is
 * exposed through an abstract setter and a plain getter.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class BasketItemBinding extends ViewDataBinding {

    @NonNull
    public final LDITextView countText;

    @NonNull
    public final LDITextView priceText;

    @Bindable
    public BasketItem basketItem;

    @NonNull
    public final LDITextView titleText;

    /**
     * titleText, priceText and countText are all LDITextView, so swapped arguments still compile.
     * Keep this exact order.
     */
    public BasketItemBinding(Object bindingComponent, View root, LDITextView titleText, LDITextView priceText, LDITextView countText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
    }

    public abstract void setBasketItem(@Nullable BasketItem basketItem);

    /**
     * Returns the field directly. It is null until a BasketItem is assigned.
     */
    @Nullable
    public BasketItem getBasketItem() {
        return basketItem;
    }
}
