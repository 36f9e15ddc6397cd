/*
 * Replaces all stored flyer coupons with the given items. Barcode data and the used, get and stock
 * flags are kept from rows already stored for the same campaign. Because the old rows are read
 * before anything is deleted, the order of the calls matters.
 */
package jp.co.lorrovia.data.scenes.coupon.storage

import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponItemEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem

internal suspend fun CouponRepositoryImpl.replaceFlyerCoupons(
    flyerCouponDao: FlyerCouponDao,
    data: List<FlyerCouponItem>
) {
    val flyerCouponItems = flyerCouponDao.getBarcodeCoupons().orEmpty()
    // Items that are not FlyerCouponItemEntity are dropped without error.
    val replaceData = data.mapNotNull { it as? FlyerCouponItemEntity }.prepareEntities().onEach { item ->
        val existItem = flyerCouponItems.firstOrNull { it.campaignId == item.campaignId }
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
    // This runs after replaceData is built, because that step needs the old rows.
    flyerCouponDao.deleteAll()
    flyerCouponDao.insertAll(replaceData)
}
