/*
 * Supplies access tokens from a local store, fetching a new token from the remote API only while
 * the store holds an interval key. withAccessToken runs caller code with a token, and on an
 * ErrorResponseException it clears the store and tries once more. clear removes both the stored
 * token and the key that getAccessToken checks.
 */
package jp.co.lorrovia.domain.scenes.lidaccesstoken.model

import app.auth.MemberCardView
import app.campaign.source.UidLogSource
import app.config2.IntervalPresets
import javax.inject.Inject
import app.error.ErrorResponseException
import lid2.LidLocalDataSource
import com.google.gson.GsonBuilder
import jp.co.lorrovia.domain.scenes.lidaccesstoken.entity.EldaRioToken
import eldario.EldaRioTokenUserAgent
import eldario.EldaRioTokenSource
import tortebex.EldaRioTokenApi
import tortebex.EldaRioTokenStore

class EldaRioTokenRepository @Inject
constructor(
    val logMonitorLocal: UidLogSource,
    val lidLocal: LidLocalDataSource,
    val userDataModel: MemberCardView,
    val remote: EldaRioTokenApi,
    val local: EldaRioTokenStore
) : EldaRioTokenSource {

    override suspend fun <T> withAccessToken(block: suspend (EldaRioToken) -> T): T {
        // Throws IllegalStateException when no token can be obtained, before the block runs.
        val accessToken = getAccessToken() ?: throw IllegalStateException()
        return try {
            block(accessToken)
        } catch (e: ErrorResponseException) {
            clear()
            val guard = getAccessToken() ?: throw IllegalStateException()
            block(guard)
        }
    }

    override fun clear() {
        local.clear()
        local.remove(IntervalPresets.UuidHourIntervals.uuidHourInterval)
    }

    override suspend fun getAccessToken(): EldaRioToken? =
        if (local.contains(IntervalPresets.UuidHourIntervals.uuidHourInterval)) {
            val id = userDataModel.nickname.orEmpty()
            val password = userDataModel.password.orEmpty()
            val uid = logMonitorLocal.uid
            val campaignName = logMonitorLocal.campaignName
            val campaignType = logMonitorLocal.campaignType
            // The uid and campaign values are read into locals before the cache is cleared.
            logMonitorLocal.clearCache()
            val pointCardId = lidLocal.lidStateValue.pointCard?.pointCardId.orEmpty()
            val request = EldaRioTokenUserAgent(uid, campaignName, campaignType, "10.38.0", pointCardId)
            val gsonBuilder = GsonBuilder()
            gsonBuilder.disableHtmlEscaping()
            val requestJson = gsonBuilder.create().toJson(request)
            val token = remote.fetchAccessToken(id, password, requestJson)
            // A null fetch result leaves the stored token in place. The key is still stored, and
            // getToken then returns whatever the store holds.
            token?.let { local.saveToken(it) }
            local.store(IntervalPresets.UuidHourIntervals.uuidHourInterval)
            local.getToken()
        } else {
            local.getToken()
        }
}
