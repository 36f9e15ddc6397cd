/*
 * When the reservation-list balloon built in VelraLixTopResultHandler is dismissed, calls
 * onDismissed on the fragment's reservation model.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.skydoves.balloon.OnBalloonDismissListener

class ReservationBalloonDismissListener(private val fragment: VelraLixTopFragment) : OnBalloonDismissListener {
    override fun onBalloonDismiss() {
        fragment.apply {
            viewModel.reserveModel.onDismissed()
        }
    }
}
