/*
 * Passes any received throwable unchanged to the registration menu fragment's handleError method.
 */
package jp.co.lorrovia.presentation.scenes.lid

class RegisterMenuExceptionReference(private val fragment: RegisterMenuFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.handleError(throwable)
    }
}
