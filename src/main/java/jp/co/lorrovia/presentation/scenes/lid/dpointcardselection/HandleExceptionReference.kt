/*
 * Forwards any Throwable unchanged to the fragment's handleException as a function value.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

internal class HandleExceptionReference(private val fragment: LidDPointCardSelectionFragment) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        fragment.handleException(exception)
    }
}
