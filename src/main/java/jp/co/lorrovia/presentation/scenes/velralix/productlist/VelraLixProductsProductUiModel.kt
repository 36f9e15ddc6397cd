/*
 * Holds display-ready values for one product row; the bindable item passes it to the layout
 * binding and loads thumbnailUrl itself. Visibility fields are plain Ints, and the ResId fields
 * hold Android resource ids.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import jp.co.lorrovia.presentation.view.HideableTextUiModel
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixProductsProductUiModel(
    val thumbnailUrl: String,
    val coupon: HideableTextUiModel,
    val startDate: HideableTextUiModel,
    val clickable: Boolean,
    val afterTagVisibility: Int,
    val stockFewTagVisibility: Int,
    val stockNoneTagVisibility: Int,
    val alcoholTagVisibility: Int,
    val tagsContainerVisibility: Int,
    val tagsContainerBottomVisibility: Int,
    val productMaxCountVisibility: Int,
    val productMaxCount: HideableTextUiModel,
    val productName: String,
    val productNameAppearanceResId: Int,
    val price: TextUiModel,
    val bonusPoint: HideableTextUiModel,
    val bonusPointBackgroundResId: Int,
) {
    /**
     * An empty companion object lets companion extension functions be declared on this type.
     */
    companion object
}
