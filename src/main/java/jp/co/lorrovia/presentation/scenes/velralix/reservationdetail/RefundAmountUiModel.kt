/*
 * Turns a PointCardInfo into text models for the refund section of the reservation detail screen.
 * Each null count is replaced with 0, so every text still has a number to format.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import clickcollect.PointCardInfo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

class RefundAmountUiModel(item: PointCardInfo) {
    val refundMessage = TextUiModel(R.string.click_and_collect_reservation_detail_refund_amount_refund_message_text, item.minCount ?: 0L)

    val refundAmountTotal = TextUiModel(R.string.click_and_collect_reservation_detail_refund_amount_total_txt, item.offset ?: 0L)

    val refundDiscount = TextUiModel(R.string.click_and_collect_reservation_detail_refund_amount_discount_txt, item.expiryDays ?: 0L)

    /**
     * Visibility follows expiryDays > 0, with null treated as 0: null, 0 or a negative value give
     * toVisibility(false), while 3 gives toVisibility(true).
     */
    val discountVisibility = ((item.expiryDays ?: 0L) > 0L).toVisibility()
}
