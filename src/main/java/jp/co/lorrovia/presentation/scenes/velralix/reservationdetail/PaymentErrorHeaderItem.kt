/*
 * Provides a payment error header row for a Groupie list. It inflates a fixed layout and binds no
 * data.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemVelraLixReservationDetailPaymentErrorHeaderBinding

/**
 * 決済エラーヘッダーItem
 */
internal class PaymentErrorHeaderItem : BindableItem<ListItemVelraLixReservationDetailPaymentErrorHeaderBinding>() {
    override fun getLayout() =
        R.layout.list_item_click_and_collect_reservation_detail_payment_error_header

    /**
     * The item holds no model, so binding sets nothing and the header shows only what its layout
     * defines.
     */
    override fun bind(viewBinding: ListItemVelraLixReservationDetailPaymentErrorHeaderBinding, position: Int) = Unit
}
