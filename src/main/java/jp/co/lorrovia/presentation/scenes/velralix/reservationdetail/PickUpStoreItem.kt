/*
 * Shows the pick-up store model as one Groupie list row. bind casts the binding to
 * SegmentButtonPairBinding and sets the model on it. No click listener is attached, so the row
 * only displays data.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SegmentButtonPairBinding
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixPickUpStoreUiModel

/**
 * リストアダプタに登録する一行分のデータ
 */
internal class PickUpStoreItem(uiModel: VelraLixPickUpStoreUiModel) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    val pickUpStoreUiModel = uiModel

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_pick_up_store

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val b = viewBinding as SegmentButtonPairBinding
        b.setUiModel(pickUpStoreUiModel)
    }
}
