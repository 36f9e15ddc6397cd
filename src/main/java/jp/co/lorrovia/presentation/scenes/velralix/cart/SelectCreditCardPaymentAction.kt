/*
 * Invoking this action calls the presenter's uncheckAll on the payment form binding first, then
 * reports CREDIT_CARD as the newly selected payment method.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import clickcollect.PaymentMethod
import jp.co.lorrovia.databinding.PaymentMethodFormBinding

internal class SelectCreditCardPaymentAction(
    private val presenter: VelraLixCartFormPaymentMethodBindableItem,
    private val binding: PaymentMethodFormBinding,
) : () -> Unit {

    override fun invoke() {
        presenter.uncheckAll(binding)
        presenter.onRadioButtonChanged(PaymentMethod.CREDIT_CARD)
    }

}
