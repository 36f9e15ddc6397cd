/*
 * Moves from the cart confirmation screen to the terms-of-service screen when invoked. The Unit
 * argument carries no data, so this fits event callbacks that have no payload.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R

internal class NavigateToTermsOfServiceHandler(
    private val fragment: VelraLixCartConfirmationFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.run {
            navigateTo(
                navController,
                R.id.velraLixCartConfirmationFragment,
                R.id.action_velraLixCartConfirmationFragment_to_velraLixTermsOfServiceFragment
            )
        }
    }
}
