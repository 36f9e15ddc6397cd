/*
 * Callback adapter that hands every throwable it receives to the fragment's exception handler
 * unchanged.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

internal class ExceptionHandlerReference(private val fragment: VelraLixCartConfirmationFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        fragment.handleException(throwable)
    }
}
