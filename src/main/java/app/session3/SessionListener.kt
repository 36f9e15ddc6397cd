package app.session3

/**
 * Callback contract: refresh and clear actions plus ready and locked queries.
 */
interface SessionListener {
    fun refresh()

    fun isReady(): Boolean

    fun isLocked(): Boolean

    fun clear()
}
