/*
 * Runs once refund information arrives after a successful cancellation: it logs a Firebase refund
 * event, then shows a completion dialog that cannot be cancelled and logs that dialog's screen
 * view.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class RefundResultHandler(private val fragment: VelraLixReservationDetailFragment) : (VelraLixReservationDetailRefundInfo) -> Unit {
    override fun invoke(refundInfo: VelraLixReservationDetailRefundInfo) {
        // Logs the custom event name "refund"; each history detail item becomes one Bundle in the
        // ITEMS array.
        fragment.logFirebaseEventWithBuilder("refund") {
            param(FirebaseAnalytics.Param.CURRENCY, "JPY")
            param(FirebaseAnalytics.Param.TRANSACTION_ID, "${refundInfo.tradeId}")
            param(FirebaseAnalytics.Param.VALUE, 1)
            // A null shop name gives the affiliation "sporder_".
            param(FirebaseAnalytics.Param.AFFILIATION, "sporder_${refundInfo.shopName.orEmpty()}")
            param(FirebaseAnalytics.Param.ITEMS,
                refundInfo.historyDetailItems.map {
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.PROMOTION_NAME, refundInfo.groupName)
                        putString(FirebaseAnalytics.Param.ITEM_ID, it.getUrl())
                        putString(FirebaseAnalytics.Param.ITEM_NAME, it.getCode())
                        putDouble(FirebaseAnalytics.Param.PRICE, 1.0)
                        // An item with a null count is logged with quantity 0; a count of 3
                        // becomes 3L.
                        putLong(FirebaseAnalytics.Param.QUANTITY, it.getCount()?.toLong() ?: 0L)
                    }
                }.toTypedArray()
            )
        }

        TextDialogFragment.Builder().apply {
            setMessageRes(R.string.click_and_collect_reservation_detail_cancel_completion)
            setPositiveButtonRes(R.string.dialog_btn_complete)
            isCancelable = false
            // Request code 2 keeps this completion dialog's result apart from the confirmation
            // dialog's code 1.
            setTargetFragment(fragment, 2)
        }.build().showIn(fragment.parentFragmentManager)
        fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW, { CancelDoneScreenEvent(this) })
    }
}
