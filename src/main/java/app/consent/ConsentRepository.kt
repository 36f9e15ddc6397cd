/*
 * Suspending contract to clear, store and fetch a consent timestamp, defaulting to now.
 */
package app.consent

import java.time.OffsetDateTime

interface ConsentRepository {
    suspend fun clearConsent()

    suspend fun saveConsentTimestamp(timestamp: OffsetDateTime = OffsetDateTime.now())

    suspend fun fetchConsentTimestamp()
}
