/*
 * Display state for one card-number row: two view visibility values, a shortened card number text,
 * and whether the row is selected.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * Dポイントカード番号エリアのUIモデル
 */
data class LidDPointCardSelectionAvailableNumberAreaUiModel(
    val availableVisibility: Int,
    val unavailableVisibility: Int,
    val omittedNumber: TextUiModel,
    val isSelected: Boolean
) {
    companion object
}
