/*
 * Contract for a player that holds a current VelraLixOrder, a PointDetail session and a last
 * error. It offers state queries plus calls for preparing, starting, pausing and releasing.
 */
package app.player

import clickcollect.VelraLixOrder
import clickcollect.PointDetail

interface PlayerControls {
    fun getCurrentItem(): VelraLixOrder?

    fun isReady(): Boolean

    fun isPaused(): Boolean

    fun getSession(): PointDetail?

    fun getError(): Throwable?

    fun isLoading(): Boolean

    fun isActive(): Boolean

    fun isMuted(): Boolean

    fun isEnded(): Boolean

    fun prepare()

    fun reset()

    fun clear()

    fun mute()

    fun stop()

    fun skipNext()

    fun setError(error: Throwable?)

    /**
     * This takes the same type that getCurrentItem returns, and it accepts null.
     */
    fun setCallback(callback: VelraLixOrder?)

    fun refresh()

    fun resume()

    fun release()

    fun setSession(session: PointDetail)

    fun start()

    /**
     * The return type is non-null, so every key must resolve to some string.
     */
    fun getLabel(key: String): String
}
