/*
 * Presents a BelraRix entry with its state as a barcode list item, passing the barcode's hash code
 * as a Long to the base item, so equal barcodes give equal values.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState

data class BelraRixBarcodeBindableItem(
    val data: BelraRixWithState,
    override val uiState: MyBoxBarcodeUiModel,
    override val barcode: CouponBarcode
) : BarcodeListItem<BelraRixWithState>(barcode.hashCode().toLong()) {
    override val item: BelraRixWithState get() = data
}
