/*
 * Describes a point card as a Serializable record: nullable creation, update and deletion times,
 * text fields, numeric balance, count and limit values, a list of VelraLixRecord entries and four
 * non-null flags. Implementations must keep every field serializable for Java serialization to
 * succeed; OffsetDateTime already is.
 */
package clickcollect

import java.io.Serializable
import java.time.OffsetDateTime

interface PointCardInfo : Serializable {


    val createdAt: OffsetDateTime?
    val updatedAt: OffsetDateTime?
    val deletedAt: OffsetDateTime?

    val code: String?
    val title: String?
    val description: String?
    val note: String?

    val state: PaymentMethod?
    val cardType: String?
    val cardStatus: String?

    val branch: String?

    val balance: Long?
    val total: Long?
    val minCount: Long?
    val maxCount: Long?

    val limit: Long?
    val expiryDays: Long?
    val cardName: String?
    val holderName: String?

    val entries: List<VelraLixRecord>?
    val offset: Long?

    fun isOlderThan(otherDateTime: OffsetDateTime): Boolean

    val isEnabled: Boolean
    val isLocked: Boolean
    val isVerified: Boolean
    val isPremium: Boolean

    val issuedAt: Long?

    class Placeholder
    object Constants
}
