/*
 * Passes each registration exception to the form fragment's handleError.
 */
package jp.co.lorrovia.presentation.scenes.lid

internal class RegisterErrorHandler(
    private val fragment: RegisterFormFragment
) : (Exception) -> Unit {
    
    override fun invoke(error: Exception) {
        fragment.run {
            fragment.handleError(error)
        }
    }
}
