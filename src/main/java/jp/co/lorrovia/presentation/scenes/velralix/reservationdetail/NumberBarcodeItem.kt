/*
 * Shows a reservation's reference and barcode numbers as one Groupie list row. bind sets the
 * barcode UI model on the binding. It makes a tap on the frame container pass the stored history
 * back to the caller so the caller can reload it. The barcode image is loaded only when the
 * barcode status is Collectable.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.databinding.ViewDataBinding
import clickcollect.VelraLixBarcode
import clickcollect.PointCardInfo
import image.ImageLoader
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixReservationDetailBinding

/**
 * リストアダプタに登録する一行分のデータ
 */
internal class NumberBarcodeItem(
    val reserveDetail: VelraLixBarcode?,
    val history: PointCardInfo,
    val uiModel: VelraLixReservationDetailBarcodeUiModel,
    private val onReloadButtonClicked: (PointCardInfo) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    companion object {
        const val ITEM_ID = 0
    }

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_number_barcode

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val binding = viewBinding as VelraLixReservationDetailBinding
        binding.setReservationDetailModel(uiModel)
        binding.frameContainer.setOnClickListener {
            onReloadButtonClicked(history)
        }

        // A null reserveDetail makes this comparison false, so no image load is started for it.
        when (reserveDetail?.status == VelraLixBarcode.BarcodeStatus.Collectable) {
            true -> {
                with(binding.barcodeImage) {
                    ImageLoader.with(this).load(reserveDetail).into(this)
                    Unit
                }
            }
            else -> Unit
        }
    }
}
