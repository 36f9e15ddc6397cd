/*
 * Base Groupie data-binding row for the barcode list. Subclasses supply the wrapped item, its UI
 * model and an optional barcode. bind puts the UI model on the binding and, only when a barcode
 * exists, loads it into imageView through the image loader.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import image.ImageLoader as GlideApp
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BarcodeBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponBarcode

abstract class BarcodeListItem<T : Any> : com.xwray.groupie.databinding.BindableItem<BarcodeBinding> {

    constructor() : super()

    /**
     * Passes an explicit id to the Groupie item instead of letting it assign one.
     */
    constructor(id: Long) : super(id)

    abstract val item: T
    abstract val uiState: MyBoxBarcodeUiModel
    abstract val barcode: CouponBarcode?

    override fun getLayout() = R.layout.list_item_my_box_barcode

    override fun bind(viewBinding: BarcodeBinding, position: Int) {
        viewBinding.barcodeViewModel = uiState
        // With a null barcode, bind does not touch imageView.
        barcode?.let { barcode ->
            with(viewBinding.imageView) {
                GlideApp.with(this)
                    .load(barcode)
                    .into(this)
            }
        }
    }
}
