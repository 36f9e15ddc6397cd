/*
 * Serializable contract for one nullable identifier, which ShopFilter compares with shop prices.
 */
package app.analytics

import java.io.Serializable

interface Identifiable : Serializable {
    fun getIdentifier(): String?
}
