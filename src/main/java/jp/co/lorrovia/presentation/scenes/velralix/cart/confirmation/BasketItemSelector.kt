/*
 * Maps a basket item to its product code, for use wherever an item-to-String function is expected.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem

internal object BasketItemSelector : (VelraLixBasketItem) -> String {
    override fun invoke(item: VelraLixBasketItem): String = item.productCode
}
