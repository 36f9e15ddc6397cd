/*
 * Shows the refund amount model as one Groupie list row. The row's item id comes from the model's
 * hashCode, so rows built from models with the same hash share an id. bind sets the model as the
 * binding's reservation variable.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ReservationDetailBinding4

/**
 * リストアダプタに登録する一行分のデータ
 */
internal class RefundItem(uiModel: RefundAmountUiModel) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(uiModel.hashCode().toLong()) {

    val refundUiModel = uiModel

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_refund

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val b = viewBinding as ReservationDetailBinding4
        b.setReservation(refundUiModel)
    }
}
