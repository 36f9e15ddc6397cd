/*
 * Shows the reservation cancel button as one Groupie list row. bind casts the generic binding to
 * ReservationDetailDeleteBinding, which throws ClassCastException if the layout inflates to
 * another binding class. It then hands the button model to the binding and forwards taps on the
 * delete button to the caller's callback.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ReservationDetailDeleteBinding

/**
 * リストアダプタに登録する一行分のデータ
 */
internal class CancelButtonItem(uiModel: VelraLixReservationDetailCancelButtonUiModel, private val onCancelButtonClicked: () -> Unit) :
    com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    companion object {
        const val ITEM_ID = 0
    }

    val buttonModel = uiModel

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_detail_cancel_button

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        val b = viewBinding as ReservationDetailDeleteBinding
        b.setReservationDetail(buttonModel)
        // とりおきキャンセル
        b.deleteButton.setOnClickListener {
            onCancelButtonClicked()
        }
    }
}
