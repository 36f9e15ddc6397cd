/*
 * Builds the receive window and cart limits for a selected group from a VelraLixOrder. It copies
 * five of the order's fields under new names and rejects the order if any of them is null.
 * Equality, hashing and the text form cover those five values.
 */
package jp.co.lorrovia.domain.scenes.velralix.cart.entity

import clickcollect.VelraLixOrder
import java.time.OffsetDateTime

class VelraLixCartSelectedGroupInfo(source: VelraLixOrder) {

    val receiveStart: OffsetDateTime

    val receiveEnd: OffsetDateTime

    val receiveStartTime: Int

    val maxTotalPriceAfterDiscount: Long

    // 合計点数
    val maxTotalCount: Long

    /**
     * The mapping is endDate to receiveStart, updatedAt to receiveEnd, quantity to
     * receiveStartTime, version to maxTotalPriceAfterDiscount, and sequence to maxTotalCount. The
     * first null throws an IllegalArgumentException with no message, so the object is never left
     * half filled.
     */
    init {
        receiveStart = source.endDate ?: throw IllegalArgumentException()
        receiveEnd = source.updatedAt ?: throw IllegalArgumentException()
        receiveStartTime = source.quantity ?: throw IllegalArgumentException()
        maxTotalPriceAfterDiscount = source.version ?: throw IllegalArgumentException()
        maxTotalCount = source.sequence ?: throw IllegalArgumentException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraLixCartSelectedGroupInfo) return false
        return receiveStart == other.receiveStart &&
            receiveEnd == other.receiveEnd &&
            receiveStartTime == other.receiveStartTime &&
            maxTotalPriceAfterDiscount == other.maxTotalPriceAfterDiscount &&
            maxTotalCount == other.maxTotalCount
    }

    /**
     * Combines the same five values as equals with the factor 31, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = receiveStart.hashCode()
        result = 31 * result + receiveEnd.hashCode()
        result = 31 * result + receiveStartTime
        result = 31 * result + maxTotalPriceAfterDiscount.hashCode()
        result = 31 * result + maxTotalCount.hashCode()
        return result
    }

    override fun toString(): String =
        "VelraLixCartSelectedGroupInfo(receiveStart=$receiveStart, receiveEnd=$receiveEnd, receiveStartTime=$receiveStartTime, " +
                "maxTotalPriceAfterDiscount=$maxTotalPriceAfterDiscount, maxTotalCount=$maxTotalCount)"
}
