/*
 * Suspend action on HomeViewModel that logs out, clears the session, then fetches the
 * coupon-reminder consent timestamp, in that order.
 */
package jp.co.lorrovia.presentation.scenes.home

import kotlinx.coroutines.CoroutineScope

internal class PickupBannerRefreshAction(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loginModel.logout()
        viewModel.loginModel.clearSession()
        viewModel.couponRemindModel.fetchConsentTimestamp()
    }
}
