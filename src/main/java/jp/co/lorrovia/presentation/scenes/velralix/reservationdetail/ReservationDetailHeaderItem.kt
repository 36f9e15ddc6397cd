/*
 * Groupie list item that draws the reservation detail header by binding its UI model to the
 * layout's viewModel variable; the model is fixed at construction, so new data needs a new item.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ReservationDetailBinding3
import com.xwray.groupie.databinding.BindableItem

class ReservationDetailHeaderItem(val uiModel: VelraLixReservationDetailHeaderUiModel) : BindableItem<ReservationDetailBinding3>() {
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_reservation_detail_header

    override fun bind(viewBinding: ReservationDetailBinding3, position: Int) {
        with(viewBinding) {
            viewModel = uiModel
        }
    }
}
