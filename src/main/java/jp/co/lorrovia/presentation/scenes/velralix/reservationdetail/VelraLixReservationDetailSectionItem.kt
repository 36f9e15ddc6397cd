/*
 * A Groupie list row that shows one section title by binding a TextUiModel into a single-text
 * data-binding layout.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SingleTextBinding4 as ListItemVelraLixReservationDetailSectionBinding
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * 予約内容タイトル。
 * @param uiModel タイトルの文字列。
 */
class VelraLixReservationDetailSectionItem(val uiModel: TextUiModel) : BindableItem<ListItemVelraLixReservationDetailSectionBinding>(uiModel.hashCode().toLong()) {
    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_section

    /**
     * The item id passed to the superclass is uiModel.hashCode() as a Long, so titles with equal
     * hash codes share an id. bind only pushes uiModel into the binding's text variable.
     */
    override fun bind(viewBinding: ListItemVelraLixReservationDetailSectionBinding, position: Int) {
        viewBinding.setText(uiModel)
    }
}
