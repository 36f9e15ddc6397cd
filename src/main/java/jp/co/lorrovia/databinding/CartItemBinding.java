/*
 * Stores the bound VelraLixCartFormDateUiModel in the public field cart, which getCart returns and
 * the abstract setCart takes. The views arrive through the constructor and are kept in final
 * fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormDateUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * Cart row bound to a VelraLixCartFormDateUiModel, with two images, a title and a price.
 */
public abstract class CartItemBinding extends ViewDataBinding {

    @Bindable
    public VelraLixCartFormDateUiModel cart;

    @NonNull
    public final LDIImageView imageOne;

    @NonNull
    public final LDIImageView imageTwo;

    @NonNull
    public final LDITextView priceText;

    @NonNull
    public final LDITextView titleText;

    /**
     * imageOne and imageTwo share a type, and so do titleText and priceText. Swapping either pair
     * still compiles, so keep this order.
     */
    public CartItemBinding(Object bindingComponent, View root, LDIImageView imageOne, LDIImageView imageTwo, LDITextView titleText, LDITextView priceText) {
        super(bindingComponent, root, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    public abstract void setCart(@Nullable VelraLixCartFormDateUiModel cart);

    /**
     * Returns the field directly. It is null until a cart model is assigned.
     */
    @Nullable
    public VelraLixCartFormDateUiModel getCart() {
        return cart;
    }
}
