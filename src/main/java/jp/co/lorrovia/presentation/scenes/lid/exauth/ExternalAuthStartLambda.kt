/*
 * Callable with Unit that asks the fragment's view model to start external authentication with the
 * fragment's context, which requireContext throws for if detached.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

internal class ExternalAuthStartLambda : Function1<Unit, Unit> {

    constructor(fragment: RegisterFormWithExternalAuthFragment) {
        this.fragment = fragment
    }

    private val fragment: RegisterFormWithExternalAuthFragment

    override fun invoke(p1: Unit) {
        fragment.getViewModel().startExternalAuth(this.fragment.requireContext())
    }
}
