/*
 * Serializable contract exposing one nullable store identifier string.
 */
package app.analytics

import java.io.Serializable

interface StoreIdentifiable : Serializable {
    fun getStoreId(): String?
}
