/*
 * Builds the display state for a campaign detail screen from a BelveTix and an optional member
 * Store. The no-argument constructor gives placeholder state to show before any data arrives.
 * Factory.create then maps campaign texts, member stamp data and the current clock into text
 * resources, button enablement and visibility flags. isRecentlyStarted decides the NEW tag by
 * comparing the current time with the parsed stamp period start.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.detail

import android.view.View
import app.analytics.BelveTix
import app.analytics.Store
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime

/**
 * The Int visibility fields hold android.view.View constants (VISIBLE or GONE), so the view can
 * apply them directly.
 */
data class BelveTixDetailUiModel(
    val footerButton: ButtonUiModel,
    val footerButtonVisibility: Int,
    val stampPeriod: TextUiModel,
    val applicationPeriod: TextUiModel,
    val stampStock: TextUiModel,
    val title: TextUiModel,
    val exTextMypageUp: TextUiModel,
    val exTextMypageUnder: TextUiModel,
    val tagContainerVisibility: Int,
    val newTagVisibility: Int
) {
    /**
     * Placeholder state: a disabled button with the invalid label, hidden footer and tags, periods
     * formatted with empty strings, and a hyphen for the stamp stock.
     */
    constructor() : this(
        footerButton = ButtonUiModel(
            TextUiModel(R.string.stamp_rally_detail_btn_get_stamp_invalid),
            false
        ),
        footerButtonVisibility = View.GONE,
        stampPeriod = TextUiModel(R.string.stamp_rally_detail_stamp_duration_format, "", ""),
        applicationPeriod = TextUiModel(R.string.stamp_rally_detail_stamp_duration_format, "", ""),
        stampStock = TextUiModel(R.string.hyphen),
        title = TextUiModel(""),
        exTextMypageUnder = TextUiModel(""),
        exTextMypageUp = TextUiModel(""),
        tagContainerVisibility = View.GONE,
        newTagVisibility = View.GONE
    )

    companion object Factory {
        // Missing campaign texts become empty strings, so every TextUiModel gets a non-null
        // argument; a null member only affects button enablement and stamp stock.
        fun create(belveTix: BelveTix, member: Store?): BelveTixDetailUiModel {
            // A null member counts as unavailable without calling isStampEnabled.
            val available = member != null && member.isStampEnabled()
            // The label depends only on stamp availability, while enabling also needs an available
            // member. For example, stamps available with a null member gives the get-stamp label
            // on a disabled button.
            // Outside demo mode stamps are available once the period has started and until it ends.
            val isStampAvailable = belveTix.hasStarted() && !belveTix.isExpired()
            // The clock is read once per create call, so the tag does not change on screen until
            // create runs again.
            val newTagVisible = isRecentlyStarted(belveTix, OffsetDateTime.now())
            // The application period reuses the stamp period start but ends at the entry due date
            // rather than the stamp period end.
            return BelveTixDetailUiModel(
                footerButton = ButtonUiModel(
                    TextUiModel(
                        when (isStampAvailable) {
                            true -> R.string.stamp_rally_detail_btn_get_stamp
                            false -> R.string.stamp_rally_detail_btn_get_stamp_invalid
                        }
                    ),
                    enabled = available && isStampAvailable
                ),
                footerButtonVisibility = when {
                    // The footer needs both badge and icon URL; for example, a non-blank badge
                    // with a blank icon URL gives GONE. This is decided separately from whether
                    // the button is enabled.
                    belveTix.getBadge().isNullOrBlank() || belveTix.getIconUrl().isNullOrBlank() -> View.GONE
                    else -> View.VISIBLE
                },
                stampPeriod = TextUiModel(
                    R.string.stamp_rally_detail_stamp_duration_format,
                    belveTix.getStampPeriodStartText() ?: "",
                    belveTix.getStampPeriodEndText() ?: ""
                ),
                applicationPeriod = TextUiModel(
                    R.string.stamp_rally_detail_stamp_duration_format,
                    belveTix.getStampPeriodStartText() ?: "",
                    belveTix.getEntryDueDateText() ?: ""
                ),
                stampStock = member?.getStampCount()?.let {
                    // The stock is formatted with the comma-number resource; a null member or a
                    // null count falls back to a hyphen.
                    TextUiModel(R.string.numbers_with_commas, it)
                } ?: TextUiModel(R.string.hyphen),
                title = TextUiModel(belveTix.getTitle() ?: ""),
                exTextMypageUnder = TextUiModel(belveTix.getExTextMypageUnder() ?: ""),
                exTextMypageUp = TextUiModel(
                    belveTix.getExTextMypageUp() ?: ""
                ),
                tagContainerVisibility = newTagVisible.toVisibility(),
                newTagVisibility =  newTagVisible.toVisibility()
            )
        }

        /**
         * The NEW tag shows for seven days from the stamp period start; a missing or unreadable
         * start shows none.
         */
        private fun isRecentlyStarted(belveTix: BelveTix, now: OffsetDateTime): Boolean {
            // The start is parsed with the pattern yyyyMMddHHmmss; a null parse result returns
            // false, so the tag stays hidden.
            val startDate = DateHolder.DateTimeUtils.parseDateTime(belveTix.getStampPeriodStart(), "yyyyMMddHHmmss", false)
                ?: return false
            // The window runs from the start to seven days after it; whether the ends are included
            // depends on isInRange.
            return DateHolder.DateTimeUtils.isInRange(now, startDate, startDate.plusDays(7L))
        }
    }
}
