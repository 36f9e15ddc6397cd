/*
 * Callback that ignores its Unit argument and calls the fragment's reload.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

internal class ReloadLambda(private val fragment: LidDPointCardSelectionFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.reload()
    }
}
