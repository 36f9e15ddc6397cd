/*
 * Logs a screen-view analytics event and then shows the point-card switch dialog. It is given the
 * new PointCard and an already masked id of the current card. The card's type and id become the
 * dialog's new-card arguments, and the masked string becomes oldPointCardId.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import app.config2.PointCard

class ShowSwitchPointCardDialogLambda(private val fragment: HomeFragment): (Pair<PointCard, String>) -> Unit {
    override fun invoke(pair: Pair<PointCard, String>) {
        val pointCard = pair.first
        val maskedCardId = pair.second
        val newPointCardType = pointCard.type
        // スクリーンビュー送信
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SCREEN_VIEW, SwitchDialogAnalyticsParams
        )
        // The dialog is attached to the child fragment manager, so its lifetime is tied to
        // HomeFragment, under a fixed tag.
        SwitchPointCardDialogFragment.newInstance(
            newPointCardType = newPointCardType,
            newPointCardId = pointCard.pointCardId,
            oldPointCardId = maskedCardId // マスクされたpontaCardId
        )
            .show(fragment.childFragmentManager, "SwitchPointCardDialogFragment")
    }
}
