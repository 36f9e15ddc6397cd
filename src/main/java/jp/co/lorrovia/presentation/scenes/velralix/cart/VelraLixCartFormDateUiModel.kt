/*
 * Holds the resources, visibilities and texts for one date cell. The data-class equals compares
 * every field, while the hash uses only the two texts.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * UiModel of date form
 */
data class VelraLixCartFormDateUiModel(
    val backgroundResId: Int,
    val imgOutOfStockVisibility: Int,
    val date: TextUiModel,
    val dateStyleResId: Int,
    val dayOfWeek: TextUiModel,
    val dayOfWeekStyleResId: Int,
    val imgCheckedVisibility: Int
) {

    override fun toString(): String {
        return "VelraLixCartFormDateUiModel(" +
                "backgroundResId=$backgroundResId, " +
                "imgOutOfStockVisibility=$imgOutOfStockVisibility, " +
                "date=$date, " +
                "dateStyleResId=$dateStyleResId, " +
                "dayOfWeek=$dayOfWeek, " +
                "dayOfWeekStyleResId=$dayOfWeekStyleResId, " +
                "imgCheckedVisibility=$imgCheckedVisibility" +
                ")"
    }

    /**
     * Style, background and visibility are left out, so a cell keeps its hash, and with it its
     * list item id, when only those fields change. For example, a date hash of 10 plus a
     * day-of-week hash of 3 gives 13.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = dayOfWeek.hashCode() + result
        return result
    }

    companion object
}
