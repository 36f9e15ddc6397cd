/*
 * Maps a basket item to the display values of a product row, formatting the price through a string
 * resource.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.presentation.view.TextUiModel

data class VelraLixCartProductUiModel(
    val thumbnailUrl: String,
    val productName: String,
    val count: Int,
    val price: TextUiModel
) {
    /**
     * orEmpty turns a null thumbnail URL into an empty string, so thumbnailUrl is never null.
     */
    constructor(item: VelraLixBasketItem) : this(
        thumbnailUrl = item.thumbnailUrl.orEmpty(),
        productName = item.productName,
        count = item.count,
        price = TextUiModel(R.string.click_and_collect_cart_price_product, item.price)
    )
}
