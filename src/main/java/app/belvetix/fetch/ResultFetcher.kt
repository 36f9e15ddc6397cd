/*
 * Suspending contract that yields a nullable TriState, so callers must invoke it from a coroutine.
 */
package app.belvetix.fetch

import toggles.TriState

interface ResultFetcher {
    suspend fun fetch(): TriState?
}
