/*
 * Holds the last-updated time text shown in the stock footer.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixStockFooterUiModel(
    val updatedAt: TextUiModel
)
