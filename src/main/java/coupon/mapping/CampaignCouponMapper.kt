/*
 * Converts campaign coupons between the domain CampaignCoupon and two Room entities: a status row
 * holding the barcode and a content row holding the coupon details. Writing uses toStatusEntity,
 * which stores only the barcode part. Reading uses toCampaignCoupon, which rebuilds the barcode
 * from the status row and everything else from the content row. Both rows must name the same
 * campaign, gift and coupon code.
 */
package coupon.mapping

import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponContentEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponStatusEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon

object CampaignCouponMapper {
    /**
     * createdAt and updatedAt each read the clock separately, so the two can differ slightly.
     */
    fun toStatusEntity(barcode: CampaignCoupon.Barcode): CampaignCouponStatusEntity {
        // `createAt` stores the barcode's issue date, while `createdAt` and `updatedAt` record
        // when the row is built. toCampaignCoupon reads the issue date back from `createAt`.
        return CampaignCouponStatusEntity(
            id = barcode.id,
            couponBarcode = barcode.barcode,
            couponBarcodeNumber = barcode.barcodeNumber,
            campaignId = barcode.campaignId.campaignId,
            giftId = barcode.campaignId.giftId,
            couponCode = barcode.campaignId.couponCode,
            tradingId = barcode.tradingId,
            createAt = barcode.issueDate,
            createdAt = OffsetDateTime.now(),
            updatedAt = OffsetDateTime.now()
        )
    }

    fun toCampaignCoupon(
        contentEntity: CampaignCouponContentEntity,
        statusEntity: CampaignCouponStatusEntity
    ): CampaignCoupon {
        // A null barcode number or id column becomes an empty string. So a status row with all
        // three id columns null matches only a content row whose three ids are empty.
        val barcode = CampaignCoupon.Barcode(
            id = statusEntity.id,
            barcode = statusEntity.couponBarcode,
            barcodeNumber = statusEntity.couponBarcodeNumber ?: "",
            campaignId = CampaignCoupon.CampaignCouponId(
                campaignId = statusEntity.campaignId ?: "",
                giftId = statusEntity.giftId ?: "",
                couponCode = statusEntity.couponCode ?: ""
            ),
            tradingId = statusEntity.tradingId ?: throw IllegalStateException(),
            issueDate = statusEntity.createAt ?: throw IllegalStateException()
        )

        val campaignId = CampaignCoupon.CampaignCouponId(
            campaignId = contentEntity.campaignId,
            giftId = contentEntity.giftId,
            couponCode = contentEntity.couponCode,
        )
        // Compares the two ids with CampaignCouponId equality. If they differ, check throws
        // IllegalStateException with "campaignId mismatch.".
        check(barcode.campaignId == campaignId) { "campaignId mismatch." }

        return CampaignCoupon(
            id = contentEntity.id,
            campaignId = campaignId,
            name = contentEntity.apliCouponName,
            thumbnailUrl = contentEntity.thumbnailImage,
            useStartDate = contentEntity.couponStartDate,
            useEndDate = contentEntity.couponEndDate,
            barcode = barcode,
        )
    }
}
