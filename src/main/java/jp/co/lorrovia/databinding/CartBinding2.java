/*
 * Binds a cart footer to a VelraLixCartFooterUiModel: a filled checkout button, the root layout,
 * and a nested SingleTextViewBinding for the summary.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFooterUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFilled;

public abstract class CartBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final LDIButtonFilled checkoutButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The included summary layout comes as its own binding, so its views are reached through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final SingleTextViewBinding summaryBinding;

    @Bindable
    public VelraLixCartFooterUiModel mCartViewModel;

    public CartBinding2(Object bindingComponent, View root, LDIButtonFilled checkoutButton
        , ConstraintLayout rootLayout, SingleTextViewBinding summaryBinding) {
        // One local field slot is reserved for an observed value.
        super(bindingComponent, root, 1);
        this.checkoutButton = checkoutButton;
        this.rootLayout = rootLayout;
        this.summaryBinding = summaryBinding;
    }

    public abstract void setCartViewModel(@Nullable VelraLixCartFooterUiModel cartViewModel);

    @Nullable
    public VelraLixCartFooterUiModel getCartViewModel() {
        return mCartViewModel;
    }
}
