/*
 * Binds a cart amount area, a root ConstraintLayout with title, price and total text views, to a
 * VelraLixCartAmountUiModel. The views are final and set once by the constructor. The model field
 * is filled only through the abstract setter, and the getter returns it as stored.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartAmountUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CartBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LDITextView titleView;

    @NonNull
    public final LDITextView priceView;

    @NonNull
    public final LDITextView totalView;

    /**
     * Typed as VelraLixCartAmountUiModel despite the name. It is null until the setter
     * runs.
     */
    @Bindable
    public VelraLixCartAmountUiModel cartViewModel;

    /**
     * Passing null is allowed by the annotation, and the getter then returns null again.
     */
    public abstract void setCartViewModel(@Nullable VelraLixCartAmountUiModel cartViewModel);

    @Nullable
    public VelraLixCartAmountUiModel getCartViewModel() {
        return cartViewModel;
    }

    public CartBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, LDITextView titleView, LDITextView priceView, LDITextView totalView) {
        // No local observable fields are reserved.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.priceView = priceView;
        this.totalView = totalView;
    }
}
