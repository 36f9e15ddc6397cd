package app.analytics

import app.location.ShopInfo
import java.io.Serializable

/**
 * Serializable because BelveTixStore keeps one in currentShop and must serialize it.
 */
interface Store : Serializable {
    fun isStampEnabled(): Boolean
    fun isMatch(belveTix: BelveTix): Boolean
    fun contains(shopInfo: ShopInfo?): Boolean
    fun getStampCount(): Int?
    fun getNames(): List<Nameable>?
}
