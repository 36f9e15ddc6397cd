/*
 * Serializable filter of three store-type flags, each true by default.
 */
package store.search

import java.io.Serializable

data class StoreType(val lawson: Boolean = true, val natural: Boolean = true, val store100: Boolean = true) : Serializable {
    companion object
}
