/*
 * Rebuilds the non-point-member coupon table from new data. It copies each campaign's stored
 * barcode, barcode number and used, get and stock flags onto the matching new item, then deletes
 * the old rows and inserts the merged list. New campaigns keep their own values.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponItemEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal suspend fun CouponRepositoryImpl.replaceNonPointMemberCoupons(
    nonPointMemberCouponDao: NonPointMemberCouponDao,
    data: List<NonPointMemberCouponItem>
) {
    val nonPointMemberCouponItems = nonPointMemberCouponDao.getBarcodeCoupons().orEmpty()
    // The safe cast drops other types: for example, three items with one foreign type give two
    // rows.
    val replaceData = data.mapNotNull { it as? NonPointMemberCouponItemEntity }.prepareEntities().onEach { item ->
        val existItem = nonPointMemberCouponItems.firstOrNull { it.campaignId == item.campaignId }
        if (existItem != null) {
            with(item) {
                barcode = existItem.barcode
                barcodeNo = existItem.barcodeNo
                couponUsedFlag = existItem.couponUsedFlag
                couponGetFlag = existItem.couponGetFlag
                couponStockFlag = existItem.couponStockFlag
            }
        }
    }
    // Deleting earlier would empty nonPointMemberCouponItems, so no stored state would carry over.
    nonPointMemberCouponDao.deleteAll()
    nonPointMemberCouponDao.insertAll(replaceData)
}
