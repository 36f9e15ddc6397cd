/*
 * Supplies access and refresh tokens for TokenProvider and caches them in login preferences. Both
 * fetches follow one pattern: with force set, the remote is always called; without it, a stored
 * value is returned if present, and only a newly fetched value is saved.
 */
package jp.co.lorrovia.domain.scenes.velralix.token.model

import app.auth.MemberCardView
import app.valvivik.VelraLixApi
import javax.inject.Inject
import app.campaign.source.UidLogSource
import session.LoginPreferences
import auth.token.TokenProvider

class TokenRepositoryImpl @Inject internal constructor(
    private val logMonitorLocal: UidLogSource,
    private val local: LoginPreferences,
    private val remote: VelraLixApi,
    private val userDataModel: MemberCardView
) : TokenProvider {

    override fun reset() {
        local.reset()
    }

    override suspend fun fetchAccessToken(force: Boolean): String {
        val token = if (force) {
            // Access tokens are requested with the member level, and refresh tokens below with the
            // logged uid.
            remote.fetchCartItems(userDataModel.level)
        } else {
            // A cached token is returned as it is, without being stored again.
            local.userId?.let { return it }
            remote.fetchCartItems(userDataModel.level)
        }
        local.saveUserId(token)
        return token
    }

    override suspend fun fetchRefreshToken(force: Boolean): String {
        val token = if (force) {
            val uid = logMonitorLocal.uid
            remote.fetchCartItems(uid)
        } else {
            // A cached token is returned as it is, without being stored again.
            local.loginId?.let { return it }
            remote.fetchCartItems(logMonitorLocal.uid)
        }
        local.saveLoginId(token)
        return token
    }
}
