/*
 * Contract that loads LocationInfo, possibly null, and clears it synchronously.
 */
package sync.store

import app.config2.LocationInfo

interface LocalStore {
    suspend fun load(): LocationInfo?
    fun clear()
}
