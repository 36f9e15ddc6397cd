/*
 * Wraps a layout whose only view field is an included confirmation-item binding, and carries the
 * payment-method UI model as a bindable variable; the abstract setViewModel leaves any hand-off of
 * the model to the included binding up to a subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel;

/**
 * hosts a CartConfirmationItemBinding as its included layout; both take a VelraLixCartConfirmationPaymentMethodUiModel
 */
public abstract class CartConfirmationBinding3 extends ViewDataBinding {
    @NonNull
    public final CartConfirmationItemBinding includedLayout;

    @Bindable
    public VelraLixCartConfirmationPaymentMethodUiModel mViewModel;

    public CartConfirmationBinding3(Object _bindingComponent, View _root, CartConfirmationItemBinding cartConfirmationItemIncludedLayout) {
        // One local observable field is reserved for tracking.
        super(_bindingComponent, _root, 1);
        this.includedLayout = cartConfirmationItemIncludedLayout;
    }

    public abstract void setViewModel(@Nullable VelraLixCartConfirmationPaymentMethodUiModel viewModel);

    @Nullable
    public VelraLixCartConfirmationPaymentMethodUiModel getViewModel() {
        // Null until a model has been stored.
        return mViewModel;
    }
}
