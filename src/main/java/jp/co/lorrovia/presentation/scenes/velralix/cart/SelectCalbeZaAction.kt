/*
 * Action for one payment option: invoking it calls uncheckAll on the form binding, then reports
 * AU_PAY to the presenter as the selected method.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import clickcollect.PaymentMethod
import jp.co.lorrovia.databinding.PaymentMethodFormBinding

internal class SelectCalbeZaAction(
    private val presenter: VelraLixCartFormPaymentMethodBindableItem,
    private val binding: PaymentMethodFormBinding,
) : () -> Unit {

    override fun invoke() {
        presenter.uncheckAll(binding)
        presenter.onRadioButtonChanged(PaymentMethod.AU_PAY)
    }

}
