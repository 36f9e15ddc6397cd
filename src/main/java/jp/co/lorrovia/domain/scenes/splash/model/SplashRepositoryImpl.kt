/*
 * Reports sign-in and point-card status from the local lid store and loads campaign content.
 * loadStatus tries a remote fetch, saves any result through the coupon login gateway, then reads
 * back whatever that gateway holds.
 */
package jp.co.lorrovia.domain.scenes.splash.model

import lid2.LidLocalDataSource
import app.content.CampaignContent
import javax.inject.Inject
import app.session.gateway.AsyncResultProvider
import app.session.gateway.CouponLoginGateway
import app.state.StatusProvider

class SplashRepositoryImpl @Inject constructor(
    private val local: CouponLoginGateway,
    private val remote: AsyncResultProvider,
    private val localLid: LidLocalDataSource,
) : StatusProvider {

    override fun isEnabled(): Boolean {
        return localLid.isSignedIn()
    }

    override fun isVisible(): Boolean {
        return localLid.isPointCardRegistered()
    }

    override suspend fun loadStatus(): CampaignContent {
        // A failed fetch is ignored; the stored info is returned either way
        val appResult = runCatching { remote.fetchResult() }.getOrNull()

        appResult?.let {
            local.saveCredentials(it.notice, it.name, it.uri, it.description)
        }

        // The value returned always comes from local storage, so a fresh fetch is only seen
        // through what saveCredentials stored.
        return local.get()
    }

}
