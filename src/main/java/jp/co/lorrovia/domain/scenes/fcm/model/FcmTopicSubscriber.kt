/*
 * Runs a single-flight subscription pass and two sync actions between a local SessionStore and a
 * remote ProfileRepository. syncTopics claims an atomic flag so only one pass runs at a time.
 * subscribe then checks login and registration state, picks a random topic and stores values
 * depending on the TopicTarget that fetchProfile returns. Every exit from subscribe, and any
 * exception it throws, clears the flag.
 */
package jp.co.lorrovia.domain.scenes.fcm.model

import app.auth.MemberCardView
import javax.inject.Inject
import app.session2.ProfileRepository
import app.session2.SessionStore
import jp.co.lorrovia.utils.Logger
import topics.TopicSyncActions
import topics.TopicTarget
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subscribes this device to a randomly chosen FCM topic and keeps the stored token in sync with the remote side.
 */
internal class FcmTopicSubscriber @Inject constructor(
    private val userDataModel: MemberCardView,
    private val local: SessionStore,
    private val remote: ProfileRepository,
) : TopicSyncActions {
    /**
     * Shared by all callers and true while a pass is in progress.
     */
    private val running = AtomicBoolean(false)

    override suspend fun syncTopics() {
        // Only one caller can switch the flag from false to true, so a concurrent caller returns
        // here without waiting.
        if (!running.compareAndSet(false, true)) {
            Logger.log("Subscribe: Skip as there is already a running process.")
            return
        }
        try {
            subscribe()
        } catch (e: Throwable) {
            // Clears the flag before rethrowing so a failed pass does not block later calls.
            running.set(false)
            throw e
        }
    }

    /** One subscription run; the caller holds the running flag. */
    private suspend fun subscribe() {
        // A null session ends the pass, so the flag must be cleared here too.
        val token = local.refreshSession() ?: run {
            Logger.log("Subscribe end Token:null")
            running.set(false)
            return
        }

        if (local.isLoggedIn().not()) {
            val deviceId = local.getDeviceId()
            if (local.isRegistered() || token == deviceId) {
                Logger.log("Subscribe: Skipped as it has already been done. ")
                Logger.log("Subscribe end ")
                running.set(false)
                return
            }
        } else if (local.loadProfile()) {
            local.clearSession()
        }

        Logger.log("Subscribe begin ")

        // The range is inclusive, so the suffix is one of twenty values from 0 to 19.
        val topic = "Lawson_all${(0..19).random()}"
        when (local.fetchProfile(topic)) {
            TopicTarget.TopicTargetNone -> {
                Logger.log("Subscribe complete Token: %s Topic: %s", token, topic)
                local.logout()
                local.setToken(topic)
                local.setUserId(token)
                fallthrough()
            }
            TopicTarget.TopicTargetAll -> {
                Logger.log("Subscribe failed Token: %s Topic: %s", token, topic)
                fallthrough()
            }
            else -> {
                fallthrough()
            }
        }
    }

    override suspend fun refreshTopics() {
        val profileId = local.getUserId() ?: return
        // Errors from the remote delete are swallowed, and the local cache is cleared either way.
        runCatching { remote.deleteProfile(profileId) }
        local.clearCache()
    }

    override suspend fun clearTopics() {
        if (userDataModel.isVerified.not()) return
        val uuid = local.refreshSession() ?: return
        val token = local.getUserId()
        if (uuid == token) return

        // The session key changes only after the remote save succeeds.
        runCatching { remote.saveProfile(userId = uuid, profile = token) }
            .onSuccess { local.setSessionKey(newKey = uuid) }
    }

    /** Logs the end of a subscription run and releases the running flag. */
    private fun fallthrough() {
        Logger.log("Subscribe end ")
        running.set(false)
    }

    companion object
}
