/*
 * Function object that forwards each exception to the top fragment's handleError.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

internal class ErrorHandler(private val fragment: VelraLixTopFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.handleError(e)
    }
}
