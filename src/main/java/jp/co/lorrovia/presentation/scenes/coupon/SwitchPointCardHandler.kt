/*
 * Takes a point card paired with a login id and logs a screen-view event whose parameters
 * CouponDialogSwitchAnalytics supplies. It then shows a SwitchPointCardDialogFragment built from
 * the card's type, the card's id and the login id, using the fragment's child fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.home.SwitchPointCardDialogFragment
import app.config2.PointCard

class SwitchPointCardHandler(private val fragment: CouponFragment) :
    ((Pair<PointCard, String>) -> Unit) {
    override fun invoke(
        pair: Pair<PointCard, String>
    ) {
        val (pointCard, loginId) = pair

        val pointCardType = pointCard.type

        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SCREEN_VIEW, CouponDialogSwitchAnalytics
        )
        SwitchPointCardDialogFragment.Factory.newInstance(
            pointCardType,
            pointCard.pointCardId,
            loginId
        ).show(fragment.childFragmentManager, "SwitchPointCardDialogFragment")
    }
}
