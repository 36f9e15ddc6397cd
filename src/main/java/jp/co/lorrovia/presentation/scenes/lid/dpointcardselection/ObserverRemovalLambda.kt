/*
 * Ignores its Unit argument and removes every observer of the view model's cardAvailability that
 * was registered with the fragment's view lifecycle owner.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

/**
 * ライブデータからオブザーバを削除します。
 */
internal class ObserverRemovalLambda(private val fragment: LidDPointCardSelectionFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.viewModel.cardAvailability.removeObservers(fragment.viewLifecycleOwner)
    }
}
