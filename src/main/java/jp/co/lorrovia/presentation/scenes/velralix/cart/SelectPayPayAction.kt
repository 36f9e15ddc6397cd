/*
 * Selects PAYPAY: invocation first calls uncheckAll on the payment form binding, then passes
 * PAYPAY to the presenter's onRadioButtonChanged handler.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import clickcollect.PaymentMethod
import jp.co.lorrovia.databinding.PaymentMethodFormBinding

internal class SelectPayPayAction(
    private val presenter: VelraLixCartFormPaymentMethodBindableItem,
    private val binding: PaymentMethodFormBinding,
) : () -> Unit {

    override fun invoke() {
        presenter.uncheckAll(binding)
        presenter.onRadioButtonChanged(PaymentMethod.PAYPAY)
    }

}
