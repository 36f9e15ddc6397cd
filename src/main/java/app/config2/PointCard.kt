/*
 * Holds a point card's id, lid and type, maps the type's enum position to a two-digit code, and
 * pads the numeric id with zeros to twenty digits.
 */
package app.config2

import app.error.CodedException
import jp.co.lorrovia.domain.entity.PointCardType

data class PointCard(
    val pointCardId: String,
    val lid: String,
    val type: PointCardType,
    ) {

    // 種別の並び順に応じたコード。該当しない種別は例外
    @Throws(CodedException::class)
    fun getTypeCode() =  when (type.ordinal) {
        // Ordinal 1 gives "01" and ordinal 2 gives "02"; ordinal 0 or any higher position throws
        // CodedException(0).
        1 -> { "01" }
        2 -> { "02" }
        else -> {
            throw CodedException(0)
        }
    }

    fun getFormattedPointCardId(): String {
        // toLong throws on a non-numeric id; for example, "123" becomes seventeen zeros followed
        // by 123.
        return String.format("%020d", pointCardId.toLong())
    }

    override fun toString(): String {
        return StringBuilder()
            .append("PointCard(type=")
            .append(type)
            .append(", pointCardId=")
            .append(pointCardId)
            .append(", lid=")
            .append(lid)
            .append(')')
            .toString()
    }

    companion object

}
