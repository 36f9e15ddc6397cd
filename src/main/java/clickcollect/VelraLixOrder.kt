/*
 * Serializable contract for an order with nullable identity, timing, item and text fields. It also
 * declares time checks against a given instant and a selection over point history items.
 */
package clickcollect

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Every property may be null. Only the time checks and selectItems return non-null values.
 */
interface VelraLixOrder : Serializable {
    val sequence: Long?

    val groupId: String?

    val createdAt: OffsetDateTime?

    val isActive: Boolean?

    val updatedAt: OffsetDateTime?

    val items: List<PointHistoryItem?>?

    val code: String?

    val quantity: Int?

    val name: String?

    val title: String?

    val description: String?

    val startDate: OffsetDateTime?

    val endDate: OffsetDateTime?

    val version: Long?

    val label: String?

    fun isExpiredAt(time: OffsetDateTime): Boolean

    fun isAfter(time: OffsetDateTime): Boolean

    fun isBefore(time: OffsetDateTime): Boolean

    /**
     * The parameter is typed as ArrayList rather than List, so callers must pass that concrete
     * type.
     */
    fun selectItems(products: ArrayList<PointHistoryItem>): List<String>

    companion object {

    }
}
