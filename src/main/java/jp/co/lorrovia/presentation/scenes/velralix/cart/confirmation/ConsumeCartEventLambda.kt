/*
 * Zero-argument callback that fires the view model's navigate event each time it is invoked.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.utils.trigger

internal class ConsumeCartEventLambda(private val viewModel: VelraLixCartConfirmationViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.navigateEvent.trigger()
    }
}
