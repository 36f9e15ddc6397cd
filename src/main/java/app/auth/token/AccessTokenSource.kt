package app.auth.token

/**
 * The token is nullable, so callers must handle a null result.
 */
interface AccessTokenSource {
    suspend fun getAccessToken(callback: AccessTokenListener): String?
}
