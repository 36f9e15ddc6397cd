/*
 * Wraps PrivacyStatementFragment.handleError as a (Throwable) -> Unit function value.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

class ExceptionHandlerReference(private val receiver: PrivacyStatementFragment) : Function1<Throwable, Unit> {

    override fun invoke(ex: Throwable) {
        receiver.handleError(ex)
    }
}
