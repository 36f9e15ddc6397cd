/*
 * Converts a stored basket item row into the domain VelraLixBasketItem, unwrapping each column
 * value and applying defaults.
 */
package jp.co.lorrovia.data.scenes.velralix.translator

import clickcollect.ItemCategory
import jp.co.lorrovia.data.scenes.velralix.storage.room.LsoBasketItemEntity
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.utils.DateUtil

object BasketItemTranslator {

    fun toBasketItem(item: LsoBasketItemEntity): VelraLixBasketItem {
        // A missing name or price throws IllegalArgumentException, while missing count, discount
        // or bonus amounts become 0. The two applied flags are true only for the value 1, so null
        // or 2 give false. Reserve end is parsed as yyyyMMddHH.
        return VelraLixBasketItem(
            productCode = item.productCode.getValue(),
            count = item.count?.getValue() ?: 0,
            productName = item.productName?.getValue() ?: throw IllegalArgumentException(),
            price = item.price?.getValue() ?: throw IllegalArgumentException(),
            thumbnailUrl = item.thumbnailUrl?.getValue(),
            couponCode = item.couponCode?.getValue(),
            discountAmount = item.discountAmount?.getValue() ?: 0,
            isDiscountApplied = item.isDiscountApplied?.getValue() == 1,
            bonusPointAmount = item.bonusPointAmount?.getValue() ?: 0,
            isBonusPointApplied = item.isBonusPointApplied?.getValue() == 1,
            productReserveEnd = DateUtil.parseOffsetDateTime(item.productReserveEnd?.getValue(), "yyyyMMddHH", true),
            category = ItemCategory.fromCode(item.category?.getValue())
        )
    }
}
