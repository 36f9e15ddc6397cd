/*
 * Callback that ignores its Unit argument and asks the fragment's view model to refresh.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

internal class DPointReloadLambda(private val fragment: LidDPointCardSelectionFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.viewModel.refresh()
    }
}
