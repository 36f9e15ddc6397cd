/*
 * Sets mainActivityViewModel.flagState to true on each call and ignores its Unit argument.
 */
package jp.co.lorrovia.presentation.scenes.home

internal class ShowFlagSetterLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.mainActivityViewModel.flagState.value = true
    }
}
