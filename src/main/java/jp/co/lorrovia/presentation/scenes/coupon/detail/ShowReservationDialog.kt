/*
 * Handles the reservation action on the trial coupon detail screen. It first logs a select_content
 * analytics event, then opens the confirm dialog with the UI model, the fragment's coupon and the
 * REQUEST_RESERVATION request key.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import androidx.core.os.bundleOf

/**
 * 予約ダイアログの表示
 */
internal class ShowReservationDialog(
    private val fragment: TrialCouponDetailFragment
) : (TrialCouponDetailUiModel) -> Unit {

    override fun invoke(uiModel: TrialCouponDetailUiModel) {
        with(fragment) {
            sendFirebaseAnalyticsEvent("select_content", ReservationButtonTrackingLambda(fragment))
            val item = couponItem
            // The dialog goes through childFragmentManager, so the hosting fragment owns it.
            TrialCouponConfirmDialogFragment().apply {
                arguments = bundleOf(
                    "UI_MODEL" to uiModel,
                    "COUPON" to item,
                    "ARG_REQUEST_KEY" to "REQUEST_RESERVATION"
                )
            }.show(childFragmentManager, "reservation")
        }
    }
}
