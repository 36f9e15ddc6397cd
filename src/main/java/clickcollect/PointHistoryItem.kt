/*
 * Serializable record of one point transaction: receipt, card and product identifiers, purchase
 * and expiry times, balance and points earned or used, store details and ItemCategory, and a
 * non-null ExpiryStatus.
 */
package clickcollect

import java.io.Serializable
import java.time.OffsetDateTime

interface PointHistoryItem : Serializable {

    val receiptNumber: String?
    val cardNumber: String?

    val purchaseDate: OffsetDateTime?
    val expiryDate: OffsetDateTime?

    val isExpired: Boolean
    val pointBalance: Long?

    val pointsEarned: Long?
    val pointsUsed: Long?

    val productCode: String?
    val productName: String?
    val displayName: String?

    val storeName: String?
    val storeCode: String?
    val category: ItemCategory?

    val expiryStatus: ExpiryStatus

    fun isBefore(otherDate: OffsetDateTime): Boolean
    fun isAfter(otherDate: OffsetDateTime): Boolean

    /**
     * Declared order is Within, After, Before, so ordinal and compareTo follow that order.
     */
    enum class ExpiryStatus {
        Within, After, Before
    }

    object Defaults

    class Placeholder

}
