/*
 * Predicate that passes an entity only when its couponType is "5" and its couponCode is in
 * couponCodes.
 */
package jp.co.lorrovia.data.scenes.mybox.storage

import jp.co.lorrovia.data.scenes.mybox.room.MyBoxItemEntity

internal class CouponCodeFilter(private val couponCodes: List<String>) : (MyBoxItemEntity) -> Boolean {
    override fun invoke(item: MyBoxItemEntity): Boolean {
        return item.couponType == "5" && item.couponCode in couponCodes
    }
}
