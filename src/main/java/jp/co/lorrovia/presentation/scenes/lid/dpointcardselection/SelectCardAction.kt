/*
 * Callable object that stores a picked card as the view model's selectedCard, so it can serve as a
 * NumberAreaItem click callback.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.captcha.base.LidProviderCardData

internal class SelectCardAction(
    private val viewModel: LidDPointCardSelectionViewModel
) : (LidProviderCardData) -> Unit {

    override fun invoke(selectedCard: LidProviderCardData) {
        viewModel.selectedCard.value = selectedCard
    }
}
