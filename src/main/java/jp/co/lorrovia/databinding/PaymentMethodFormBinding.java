/*
 * Holds the payment-method choices of a cart form: three app payment views and one credit card
 * view inside a root ConstraintLayout. No model is bound. Each view is stored once by the
 * constructor, so callers configure and read the choices through these fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodAppView;
import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormPaymentMethodCreditCardView;

public abstract class PaymentMethodFormBinding extends ViewDataBinding {

    /**
     * The constructor takes this view first and rootLayout second, so positional callers must pass
     * arguments in that order.
     */
    @NonNull
    public final VelraLixCartFormPaymentMethodAppView appViewOne;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final VelraLixCartFormPaymentMethodCreditCardView creditCardView;

    @NonNull
    public final VelraLixCartFormPaymentMethodAppView appViewTwo;

    @NonNull
    public final VelraLixCartFormPaymentMethodAppView appViewThree;

    public PaymentMethodFormBinding(Object bindingComponent, View root, VelraLixCartFormPaymentMethodAppView appViewOne, ConstraintLayout rootLayout, VelraLixCartFormPaymentMethodCreditCardView creditCardView, VelraLixCartFormPaymentMethodAppView appViewTwo, VelraLixCartFormPaymentMethodAppView appViewThree) {
        super(bindingComponent, root, 0);
        this.appViewOne = appViewOne;
        this.rootLayout = rootLayout;
        this.creditCardView = creditCardView;
        this.appViewTwo = appViewTwo;
        this.appViewThree = appViewThree;
    }
}
