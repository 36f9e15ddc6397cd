/*
 * Serializable store description in which only the store code is required, since every other field
 * defaults to null.
 */
package app.model

import java.io.Serializable

data class SelfPayableStore(
    val storeCode: String,
    val storeExternalId: String? = null,
    val storeName: String? = null,
    val storeAddress: String? = null,
    val storeTel: String? = null,
    val storeLat: Double? = null,
    val storeLng: Double? = null,
    val storeType: String? = null,
) : Serializable
