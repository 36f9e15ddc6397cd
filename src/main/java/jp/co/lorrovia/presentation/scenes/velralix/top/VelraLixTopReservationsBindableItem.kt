/*
 * Binds the reservation status row of the top screen, passing its UI model to the binding and a
 * click listener to the divider view. Its list id and equality both derive from the UI model, and
 * equality also compares the click handler.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixTopBinding2

/**
 * 予約状況確認のアイテムを提供します。
 *
 * @param uiModel UI定義
 * @param onClicked クリック時に呼び出されるハンドラ
 */
internal class VelraLixTopReservationsBindableItem(
    val uiModel: VelraLixTopReservationsUiModel,
    val onClicked: (Unit) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(uiModel.hashCode().toLong()) {

    override fun getLayout() = R.layout.list_item_click_and_collect_top_reservations

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraLixTopReservationsBindableItem) return false

        if (uiModel != other.uiModel) return false
        // ReservationMessageClickHandler does not override equals, so a handler of that class
        // matches only the same instance.
        if (onClicked != other.onClicked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + onClicked.hashCode()
        return result
    }

    override fun bind(binding: ViewDataBinding, position: Int) = (binding as VelraLixTopBinding2).run {
        setTopModel(uiModel)
        divider.setOnClickListener(DispatchClickListener(this@VelraLixTopReservationsBindableItem, 1))
    }

    override fun toString(): String {
        return "VelraLixTopReservationsBindableItem(uiModel=$uiModel, onClicked=$onClicked)"
    }
}
