/*
 * Forwards every exception it is invoked with to the fragment's handleError.
 */
package jp.co.lorrovia.presentation.scenes.firsttime

internal class AppRuleErrorHandler(private val fragment: FirstTimeAppRuleFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.handleError(e)
    }
}
