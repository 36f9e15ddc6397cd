package app.session2

import topics.TopicTarget

/**
 * Only refreshSession, loadProfile and fetchProfile suspend. Every other member returns a nullable
 * value synchronously.
 */
interface SessionStore {
    fun getUserId(): String?
    fun isLoggedIn(): Boolean?
    suspend fun refreshSession()
    fun clearSession(): Unit?
    fun setToken(token: String): Unit?
    fun isRegistered(): Boolean?
    fun clearCache(): Unit?
    fun setUserId(userId: String): Unit?
    fun setSessionKey(authKey: String): Unit?

    fun logout(): Unit?
    suspend fun loadProfile()
    suspend fun fetchProfile(userId: String): TopicTarget?

    fun getDeviceId(): String?
}
