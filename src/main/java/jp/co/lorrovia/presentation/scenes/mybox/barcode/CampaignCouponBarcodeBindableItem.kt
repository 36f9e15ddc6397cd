package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode

data class CampaignCouponBarcodeBindableItem(
    override val coupon: CampaignCoupon,
    override val uiModel: MyBoxBarcodeUiModel,
    override val barcode: CouponBarcode
) : BarcodeListItem<CampaignCoupon, MyBoxBarcodeUiModel, CouponBarcode>() {

    // Id derived from the barcode
    override fun k(): Long {
        // Equal barcodes give equal ids; distinct barcodes may still collide, since hashCode is
        // only 32 bits.
        return barcode.hashCode().toLong()
    }
}
