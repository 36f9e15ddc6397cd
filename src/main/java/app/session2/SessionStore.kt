package app.session2

import profile.UserProfile2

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
    suspend fun fetchProfile(userId: String): UserProfile2?

    fun getDeviceId(): String?
}
