/*
 * Pushes each emitted UI model into the fragment's data binding so the bound layout redraws from
 * it.
 */
package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import kotlin.Unit

internal class BindUiModelFunction(private val fragment: ZenrinSearchStoreFragment) : Function1<ZenrinSearchStoreUiModel, Unit> {
    override fun invoke(uiModel: ZenrinSearchStoreUiModel) {
        fragment.binding.store = uiModel
    }
}
