package app.session2

import topics.TopicTarget

/**
 * The FCM push registration state kept on the device (implemented by FcmPushService). Every member
 * suspends; the flags read as false when absent.
 */
interface SessionStore {
    suspend fun getUserId(): String?
    suspend fun isLoggedIn(): Boolean
    /** The current FCM token, or null when it could not be obtained. */
    suspend fun refreshSession(): String?
    suspend fun clearSession()
    suspend fun setToken(token: String)
    suspend fun isRegistered(): Boolean
    suspend fun clearCache()
    suspend fun setUserId(userId: String)
    suspend fun setSessionKey(newKey: String)

    suspend fun logout()
    /** Unsubscribes from the common topic; true on success. */
    suspend fun loadProfile(): Boolean
    /** Subscribes to the topic: TopicTargetNone on success, TopicTargetAll on failure. */
    suspend fun fetchProfile(topic: String): TopicTarget

    suspend fun getDeviceId(): String?
}
