/*
 * Holds the logo image and message text of a payment-method row in cart confirmation, with the
 * payment-method UI model as a bindable variable that a subclass applies through the abstract
 * setViewModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class CartConfirmationItemBinding extends ViewDataBinding {
    @NonNull
    public final LDIImageView logoImage;
    @NonNull
    public final LDITextView messageText;

    @Bindable
    public VelraLixCartConfirmationPaymentMethodUiModel mViewModel;

    /**
     * Unlike the sibling bindings in this package, the root view comes first and the binding
     * component second, so callers must pass them in that order.
     */
    public CartConfirmationItemBinding(View _root, Object _bindingComponent, LDIImageView ldiImageView, LDITextView ldiTextView) {
        super(_bindingComponent, _root, 0);
        this.logoImage = ldiImageView;
        this.messageText = ldiTextView;
    }

    public abstract void setViewModel(@Nullable VelraLixCartConfirmationPaymentMethodUiModel viewModel);

    @Nullable
    public VelraLixCartConfirmationPaymentMethodUiModel getViewModel() {
        return mViewModel;
    }
}
