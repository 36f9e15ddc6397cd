/*
 * Declares a suspend update by key that returns a write outcome.
 */
package app.storage

interface StorageUpdater {

    suspend fun update(key: String): StorageWriter.WriteResult
}
