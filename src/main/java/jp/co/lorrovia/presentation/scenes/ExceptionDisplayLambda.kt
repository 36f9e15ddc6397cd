/*
 * Forwards an exception to the main activity's showError, passing null for both remaining
 * arguments.
 */
package jp.co.lorrovia.presentation.scenes

internal class ExceptionDisplayLambda(private val activity: MainActivity) : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        activity.showError(e, null, null)
    }
}
