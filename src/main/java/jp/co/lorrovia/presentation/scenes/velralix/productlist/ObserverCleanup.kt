/*
 * Appends an empty bindable item to the adapter, then removes all category tag observers tied to
 * the view lifecycle owner, so later tag changes are no longer delivered to them.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixCommonEmptyBindableItem

/**
 * 空アイテムを追加し、カテゴリタグの監視を解除する
 */
internal class ObserverCleanup(val fragment: VelraLixProductsFragment) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        with(fragment) {
            groupAdapter.add(VelraLixCommonEmptyBindableItem())
            viewModel.categoryTags.removeObservers(viewLifecycleOwner)
        }
    }
}
