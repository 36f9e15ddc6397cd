package auth.token

interface TokenProvider {
    /**
     * Both fetches may return null, so callers must handle a missing token.
     */
    suspend fun fetchAccessToken(forceRefresh: Boolean): String?
    suspend fun fetchRefreshToken(forceRefresh: Boolean): String?
    fun reset()
}
