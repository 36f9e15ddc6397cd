/*
 * Completion callback that moves from the cart confirmation screen to the top screen only when it
 * receives a null throwable. With a non-null throwable, it leaves navigation untouched.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R

/**
 * Navigates to the top screen when no error was reported.
 */
internal class ErrorNavigateToTopLambda(
    private val fragment: VelraLixCartConfirmationFragment
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            fragment.navigateTo(
                fragment.navController,
                R.id.velraLixCartConfirmationFragment,
                R.id.action_velraLixCartConfirmationFragment_to_velraLixTopFragment
            )
        }
    }
}
