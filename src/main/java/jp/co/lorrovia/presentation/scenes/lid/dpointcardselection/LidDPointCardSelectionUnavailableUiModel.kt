/*
 * Holds the shortened card number text for a card shown as unavailable.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import jp.co.lorrovia.presentation.view.TextUiModel

data class LidDPointCardSelectionUnavailableUiModel(
    val omittedNumbers: TextUiModel
) {
    companion object
}
