/*
 * Maps a basket item to its product name, for use as a transform in calls such as joinToString.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

internal object BasketItemFieldSelector : (VelraLixBasketItem) -> String {
    override fun invoke(item: VelraLixBasketItem): String = item.productName
}
