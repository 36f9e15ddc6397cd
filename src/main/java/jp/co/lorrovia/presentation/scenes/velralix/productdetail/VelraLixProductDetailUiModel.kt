/*
 * Holds the display values for the product detail screen: visibility ints, the reserve button's
 * handler, and the stock-status button's enabled flag and drawable.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import androidx.annotation.DrawableRes

data class VelraLixProductDetailUiModel(
    val productImageVisibility: Int,
    val emptyImageVisibility: Int,
    val zoomButtonVisibility: Int,
    val alcoholViewsVisibility: Int,
    val reserveButtonUiModel: CardClickHandler,
    val stockStatusButtonEnabled: Boolean,
    @DrawableRes val stockStatusButtonResourceID: Int
) {

    /**
     * The empty companion lets extension functions be declared on
     * VelraLixProductDetailUiModel.Companion.
     */
    companion object
}
