/*
 * Declares the notice service contract: suspend calls that save, load, update and fetch notices,
 * expiry priorities and visible lists, plus synchronous reset and timestamp formatting.
 */
package app.api2

import app.model2.Notice
import app.model2.NoticePriority
import java.time.OffsetDateTime

interface ServiceApi {
    suspend fun saveProfile(notice: Notice)

    suspend fun loadProfile(): Notice?

    fun reset()

    suspend fun fetchStatus(): Notice

    suspend fun fetchExpiry(expiry: OffsetDateTime): NoticePriority

    suspend fun updateProfile(notice: Notice)

    fun formatTimestamp(format: String, input: OffsetDateTime): String

    /**
     * The notices to show now, sorted by priority and start date.
     */
    suspend fun getExpiry(expiry: OffsetDateTime, isConfirmed: Boolean): List<Notice>

    /**
     * An empty companion object lets callers declare extension members on ServiceApi.Companion.
     */
    companion object
}
