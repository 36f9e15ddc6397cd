/*
 * Serializable read-only search criteria, where only the display name and the detail-search flag
 * are non-null.
 */
package store.search

import java.io.Serializable

interface StoreSearchConditions : Serializable {
    fun getLat(): String?

    fun getLon(): String?

    fun getStoreType(): StoreType?

    fun getService(): StoreService?

    fun isDetailSearch(): Boolean

    fun getDisplayName(): String

    fun getAreaName(): String?
}
