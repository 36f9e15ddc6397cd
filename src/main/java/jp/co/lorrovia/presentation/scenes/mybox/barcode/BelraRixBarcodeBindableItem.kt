package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState

/**
 * The id passed to the base is the barcode's hash, so equal barcodes share an id.
 */
data class BelraRixBarcodeBindableItem(
    override val coupon: BelraRixWithState,
    override val uiModel: MyBoxBarcodeUiModel,
    override val barcode: CouponBarcode
) : BarcodeListItem<BelraRixWithState, MyBoxBarcodeUiModel, CouponBarcode>(barcode.hashCode().toLong())
