/*
 * Rebuilds the cart view model's date items and hands them to its date adapter; any thrown failure
 * is posted to errorEvent instead.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.utils.Event2

class BasketItemsLoader(private val fragment: VelraLixCartFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        val viewModel = fragment.viewModel
        runCatching { viewModel.buildDateItems() }
            .onSuccess { viewModel.dateAdapter.update(it) }
            .onFailure { viewModel.errorEvent.value = Event2(it as Exception) }
    }

}
