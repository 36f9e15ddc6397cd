package clickcollect

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Every getter may return null. Only the time checks and selectItems return non-null values.
 */
interface VelraLixOrder : Serializable {
    fun getSequence(): Long?

    fun getGroupId(): String?

    fun getCreatedAt(): OffsetDateTime?

    fun getActive(): Boolean?

    fun getUpdatedAt(): OffsetDateTime?

    fun getItems(): List<PointHistoryItem?>?

    fun getCode(): String?

    fun getQuantity(): Int?

    fun getName(): String?

    fun getTitle(): String?

    fun getDescription(): String?

    fun getStartDate(): OffsetDateTime?

    fun getEndDate(): OffsetDateTime?

    fun getVersion(): Long?

    fun getLabel(): String?

    fun isExpiredAt(time: OffsetDateTime): Boolean

    fun isAfter(time: OffsetDateTime): Boolean

    fun isBefore(time: OffsetDateTime): Boolean

    fun selectItems(select: ArrayList<VelraLixRecord?>): List<VelraLixRecord?>

    companion object {

    }
}
