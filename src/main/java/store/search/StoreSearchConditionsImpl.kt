/*
 * Data-class implementation of StoreSearchConditions whose getters return the private constructor
 * properties unchanged, with equality, hashing and copy covering all seven.
 */
package store.search

data class StoreSearchConditionsImpl(
        private val lat: String?,
        private val lon: String?,
        private val areaName: String?,
        private val storeType: StoreType?,
        private val service: StoreService?,
        private val displayName: String,
        private val isDetailSearch: Boolean
) : StoreSearchConditions {

    /**
     * Builds conditions without position or filters: lat, lon, storeType and service are always
     * null, and only areaName, displayName and the detail flag are kept.
     */
    constructor(
            storeName: String? = null,
            areaName: String? = null,
            displayName: String,
            isDetailSearch: Boolean) : this(null, null, areaName, null, null, displayName, isDetailSearch)


    override fun getLat(): String? {
        return lat
    }

    override fun getLon(): String? {
        return lon
    }

    override fun getStoreType(): StoreType? {
        return storeType
    }

    override fun getService(): StoreService? {
        return service
    }

    override fun isDetailSearch(): Boolean {
        return isDetailSearch
    }

    override fun getDisplayName(): String {
        return displayName
    }


    override fun getAreaName(): String? {
        return areaName
    }

}
