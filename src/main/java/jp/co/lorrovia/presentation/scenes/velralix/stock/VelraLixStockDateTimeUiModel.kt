/*
 * Holds the display values for one stock time-slot row: date text, time range, stock icon resource
 * and two visibility values.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixStockDateTimeUiModel(
    val date: HideableTextUiModel,
    val timeRange: TextUiModel,
    val stockImgResId: Int,
    val spaceTopVisibility: Int,
    val dividerBottomVisibility: Int
)
