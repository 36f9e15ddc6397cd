/*
 * Holds the display values for one reservation row and is built from a PointCardInfo by the
 * secondary constructor. Its value-based equals and hashCode are what
 * VelraLixReservationListBindableItem relies on for its own equality.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationlist

import clickcollect.PointCardInfo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder

class VelraLixReservationListItemUiModel(
    val thumbnailUrl: String,
    val storeName: TextUiModel,
    val collectDate: TextUiModel,
    val groupName: TextUiModel,
    val tagCanceledVisibility: Int,
    val tagPaymentErrorVisibility: Int,
) {

    /**
     * When isVerified or isPremium is set, both the store name and the collect date show "-"
     * instead of real values. The thumbnail URL is taken from code, or is empty when code is null.
     */
    internal constructor(historyItem: PointCardInfo) : this(
        thumbnailUrl = historyItem.code.orEmpty(),
        storeName = TextUiModel(
            if (historyItem.isVerified || historyItem.isPremium) "-" else historyItem.description ?: "-",
        ),
        collectDate = if (historyItem.isVerified || historyItem.isPremium) {
            TextUiModel("-")
        } else {
            // A null createdAt, or a date that formatOrNull cannot format, falls back to "-".
            // Otherwise the string resource receives the formatted date and the hour, so a time of
            // 14:30 passes 14.
            historyItem.createdAt?.let { collectDateTime ->
                DateHolder.DateTimeUtils.formatOrNull("yyyy/M/d(E)", collectDateTime)
                    ?.let { collectDate ->
                        TextUiModel(
                            R.string.click_and_collect_reservation_list_datetime_format,
                            collectDate,
                            collectDateTime.hour
                        )
                    }
            } ?: TextUiModel("-")
        },
        groupName = TextUiModel(
            historyItem.cardName.orEmpty()
        ),
        tagCanceledVisibility = historyItem.isVerified.toVisibility(),
        tagPaymentErrorVisibility = historyItem.isPremium.toVisibility(),
    )

    /**
     * Compares all six fields. hashCode combines the same fields with the usual multiplier of 31,
     * so equal models produce equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelraLixReservationListItemUiModel) return false

        if (thumbnailUrl != other.thumbnailUrl) return false
        if (storeName != other.storeName) return false
        if (collectDate != other.collectDate)return false
        if (groupName != other.groupName) return false
        if (tagCanceledVisibility != other.tagCanceledVisibility) return false
        if (tagPaymentErrorVisibility != other.tagPaymentErrorVisibility) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thumbnailUrl.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + collectDate.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + tagCanceledVisibility.hashCode()
        result = 31 * result + tagPaymentErrorVisibility.hashCode()
        return result
    }

    override fun toString(): String =
        "VelraLixReservationListItemUiModel(thumbnailUrl=$thumbnailUrl, storeName=$storeName, " +
            "collectDate=$collectDate, groupName=$groupName, tagCanceledVisibility=$tagCanceledVisibility, " +
            "tagPaymentErrorVisibility=$tagPaymentErrorVisibility)"
}
