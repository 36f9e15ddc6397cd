/*
 * Declares release and a suspending refresh for reloadable components.
 */
package app.sync

/**
 * 再読込
 */
interface Refreshable {

    fun release()

    /**
     * 非同期再読込
     */
    suspend fun refreshAsync()
}
