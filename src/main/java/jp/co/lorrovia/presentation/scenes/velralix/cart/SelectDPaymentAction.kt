/*
 * Selects D_PAYMENT: invocation first calls uncheckAll on the payment form binding, then passes
 * D_PAYMENT to the presenter's onRadioButtonChanged.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import clickcollect.PaymentMethod
import jp.co.lorrovia.databinding.PaymentMethodFormBinding

internal class SelectDPaymentAction(
    private val presenter: VelraLixCartFormPaymentMethodBindableItem,
    private val binding: PaymentMethodFormBinding,
) : () -> Unit {

    override fun invoke() {
        presenter.uncheckAll(binding)
        presenter.onRadioButtonChanged(PaymentMethod.D_PAYMENT)
    }

}
