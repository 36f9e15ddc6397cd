/*
 * Suspends while the reserve model syncs the cart, and lets any exception from that sync reach the
 * caller.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

internal suspend fun VelraLixPaymentStandbyViewModel.awaitPaymentCoroutine() {
    reserveModel.syncCart()
}
