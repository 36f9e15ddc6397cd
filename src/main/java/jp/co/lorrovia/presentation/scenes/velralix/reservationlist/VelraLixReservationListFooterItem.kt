/*
 * Footer row for the reservation list. It supplies the footer layout, and bind casts the binding
 * to EmptyContentBinding2 but sets no data on it.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EmptyContentBinding2

internal class VelraLixReservationListFooterItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.list_item_click_and_collect_reservation_list_footer

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        with(viewBinding as EmptyContentBinding2) {
        }
    }
}
