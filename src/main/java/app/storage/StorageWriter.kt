/*
 * Declares a suspend write by key returning one of three outcomes.
 */
package app.storage

interface StorageWriter {

    enum class WriteResult {
        Success,
        StorageError,
        OtherError,
    }

    suspend fun write(key: String): WriteResult
}
