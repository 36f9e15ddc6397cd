/*
 * Builds the display text for the cart confirmation caution block: a deadline line filled with the
 * formatted collect date, and a fixed list of three caution strings. It also holds the click
 * callback that the caution item wires to its linked note. Both text values are computed once, at
 * construction.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import java.time.OffsetDateTime
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder

class ConfirmationUiModel(
    collectDate: OffsetDateTime?,
    val onLinkedTextClick: () -> Unit
) {
    /**
     * When collectDate is null, or formatOrNull yields null, orEmpty substitutes an empty string,
     * so the format resource still renders with an empty argument.
     */
    val applicationDeadlineDatetime =
        DateHolder.DateTimeUtils.formatOrNull(CollectDatePattern, collectDate)
            .orEmpty()
            .let {
                TextUiModel(
                    R.string.click_and_collect_cart_confirmation_about_application_deadline_format,
                    it
                )
            }

    val bulletedCautions =
        listOf(
            R.string.click_and_collect_cart_confirmation_about_cancellation_after_application_deadline_caution1,
            R.string.click_and_collect_cart_confirmation_about_cancellation_after_application_deadline_caution2,
            R.string.click_and_collect_cart_confirmation_about_cancellation_after_application_deadline_caution3
        ).map { TextUiModel(it) }

    companion object {
        /**
         * M and d carry no zero padding, so March 5 prints as 3/5 between the year and the weekday
         * in parentheses.
         */
        private const val CollectDatePattern = "yyyy/M/d(E)"
    }
}
