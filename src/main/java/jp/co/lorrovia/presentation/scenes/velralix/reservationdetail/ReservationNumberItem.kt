/*
 * Wraps a reservation number UI model as a Groupie data-binding row. The layout comes from a fixed
 * resource, and bind passes the model to the binding's reservationDetail variable for the layout
 * to render.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailReservationNumberBinding

/**
 * 予約番号領域Item
 * @property uiModel モデル
 */
internal class ReservationNumberItem(val uiModel: VelraLixReservationDetailNumberUiModel) :
    BindableItem<ListItemVelraLixReservationDetailReservationNumberBinding>() {

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_reservation_number

    override fun bind(viewBinding: ListItemVelraLixReservationDetailReservationNumberBinding, position: Int) {
        with(viewBinding) {
            // The same model is assigned on every bind, so a recycled view always shows this
            // item's data.
            reservationDetail = uiModel
        }
    }
}
