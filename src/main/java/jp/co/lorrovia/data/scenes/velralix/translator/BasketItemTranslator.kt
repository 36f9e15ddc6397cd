package jp.co.lorrovia.data.scenes.velralix.translator

import clickcollect.ItemCategory
import jp.co.lorrovia.data.scenes.velralix.storage.room.LsoBasketItemEntity
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.utils.DateUtil

object BasketItemTranslator {

    /**
     * Flag columns count as set only when their value is exactly 1; null or any other number reads
     * as false.
     */
    fun toBasketItem(item: LsoBasketItemEntity): VelraLixBasketItem {
        // Name and price are required and throw IllegalArgumentException when absent; count and
        // discounts default to 0.
        return VelraLixBasketItem(
            productCode = item.productCode.value,
            quantity = item.count?.value ?: 0,
            productName = item.productName?.value ?: throw IllegalArgumentException(),
            price = item.price?.value ?: throw IllegalArgumentException(),
            imageUrl = item.thumbnailUrl?.value,
            couponCode = item.couponCode?.value,
            couponDiscount = item.discountAmount?.value ?: 0,
            isCouponUsed = item.isDiscountApplied?.value == 1,
            bonusDiscount = item.bonusPointAmount?.value ?: 0,
            isBonusUsed = item.isBonusPointApplied?.value == 1,
            productReserveEndsAt = DateUtil.parseOffsetDateTime(item.productReserveEnd?.value, "yyyyMMddHH", true),
            category = ItemCategory.fromCode(item.category?.value)
        )
    }
}
