/*
 * Turns each account update into a point card state on a mediator LiveData.
 */
package jp.co.lorrovia.presentation.scenes.home

import androidx.lifecycle.MediatorLiveData
import app.captcha.base.LidAccount

class MembershipStateMapper(
    private val mediator: MediatorLiveData<HomeViewModel.PointCardState>
): (LidAccount) -> Unit {
    override fun invoke(it: LidAccount) {
        // Subscription is checked first, so an unsubscribed member still yields LOGOUT.
        mediator.value = when {
            !it.isSubscribed -> HomeViewModel.PointCardState.LOGOUT
            it.isMember -> HomeViewModel.PointCardState.POINT_CARD
            else -> HomeViewModel.PointCardState.NO_POINT_CARD
        }
    }

}
