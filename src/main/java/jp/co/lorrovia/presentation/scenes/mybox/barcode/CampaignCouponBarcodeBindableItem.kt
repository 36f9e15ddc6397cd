/*
 * Presents a campaign coupon with its barcode as a barcode list item. Two items whose barcodes are
 * equal get the same list id, even if their coupons differ.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode

data class CampaignCouponBarcodeBindableItem(
    val data: CampaignCoupon,
    override val uiState: MyBoxBarcodeUiModel,
    override val barcode: CouponBarcode
) : BarcodeListItem<CampaignCoupon>() {

    override val item: CampaignCoupon get() = data

    // Id derived from the barcode
    override fun getId(): Long {
        return barcode.hashCode().toLong()
    }
}
