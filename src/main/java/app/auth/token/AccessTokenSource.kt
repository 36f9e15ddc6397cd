/*
 * Suspending source of an access token for a StoreState; null is allowed.
 */
package app.auth.token

import app.result.StoreState

interface AccessTokenSource {
    suspend fun fetchAccessToken(param: StoreState): String?
}
