/*
 * Serializable contract exposing a nullable label, count, URL, code and state, plus a non-null
 * usability flag and timestamp.
 */
package clickcollect

import java.io.Serializable

interface VelraLixRecord : Serializable {
    fun getLabel(): String?

    fun getCount(): Int?

    fun getUrl(): String?

    fun getCode(): String?

    fun getState(): ItemCategory?

    val isUsable: Boolean

    fun getTimestamp(): Long

    companion object {

    }
}
