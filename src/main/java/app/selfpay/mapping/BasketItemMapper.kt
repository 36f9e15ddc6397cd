/*
 * Converts a stored basket row into a domain BasketItem, unwrapping each column with getValue().
 */
package app.selfpay.mapping

import jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemEntity
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

object BasketItemMapper {

    fun toBasketItem(item: BasketItemEntity): BasketItem {
        return BasketItem(
            janCode = item.janCode.getValue(),
            price = item.price?.getValue() ?: throw IllegalArgumentException(),
            productName = item.productName?.getValue() ?: throw IllegalArgumentException(),
            priceWithoutTax = item.priceWithoutTax?.getValue() ?: throw IllegalArgumentException(),
            scanDate = item.scanDate?.getValue() ?: throw IllegalArgumentException(),
            count = item.count.getValue()
        )

    }

}
