/*
 * Binds a MyBox item and its optional barcode into a list row inflated from
 * list_item_my_box_barcode. Tapping the row's frame layout passes the item to the reload callback
 * given by the caller. The list id comes from the item's id.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BarcodeBinding as ListItemMyBoxBarcodeBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem

data class MyBoxBarcodeBindableItem(
    val coupon: MyBoxItem,
    var uiModel: MyBoxBarcodeUiModel,
    override val barcode: CouponBarcode?,
    val onReloadButtonClicked: (MyBoxItem) -> Unit
) : BarcodeListItem<MyBoxItem>() {

    override val item: MyBoxItem get() = coupon

    override val uiState: MyBoxBarcodeUiModel get() = uiModel

    // Id of the box item, 0 when it has none
    override fun getId(): Long {
        return coupon.id?.toLong() ?: 0
    }

    // Layout resource of this item
    override fun getLayout(): Int {
        return R.layout.list_item_my_box_barcode
    }

    // Binds the row and wires the reload button
    override fun bind(viewBinding: ListItemMyBoxBarcodeBinding, position: Int) {
        super.bind(viewBinding, position)
        viewBinding.frameLayout.setOnClickListener {
            onReloadButtonClicked.invoke(coupon)
        }
    }

    /**
     * Only uiModel takes part in hashing and equality, so items with different coupons or barcodes
     * but equal ui models count as equal. Because uiModel is a var, reassigning it changes the
     * hash code.
     */
    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MyBoxBarcodeBindableItem
        if (uiModel != other.uiModel) return false
        return true
    }
}
