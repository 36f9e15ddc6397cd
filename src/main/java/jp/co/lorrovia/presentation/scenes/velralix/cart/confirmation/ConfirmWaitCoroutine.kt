/*
 * Coroutine body that asks the reserve model to sync the cart; the given scope is unused.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import kotlinx.coroutines.CoroutineScope

internal class ConfirmWaitCoroutine(private val viewModel: VelraLixCartConfirmationViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reserveModel.syncCart()
    }
}
