package auth.token

interface TokenProvider {
    /**
     * Both fetches return the cached token, or fetch and store a new one when none is cached or
     * forceRefresh is set.
     */
    suspend fun fetchAccessToken(forceRefresh: Boolean): String
    suspend fun fetchRefreshToken(forceRefresh: Boolean): String
    fun reset()
}
