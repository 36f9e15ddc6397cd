/*
 * Turns the fragment's handleException into a (Throwable) -> Unit function and passes each
 * Throwable through unchanged.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

internal class HandleExceptionReference(private val receiver: RegisterFormWithExternalAuthFragment) :
    (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleException(p1)
    }
}
