/*
 * Holds the display values for a regular-campaign card: a thumbnail URL, four visibility ints, the
 * name and an entry-period text. Defaults give empty strings, hidden tags, a visible tag row and a
 * period text with both slots blank. The companion builds the period text from the campaign's
 * entry start and end dates, and equals, hashCode and toString are written out by hand over all
 * seven fields.
 */
package campaign.adapter

import android.view.View
import app.campaign.model.RegularCampaign
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateHolder

class RegularCampaignUiModel(
    val thumbnailUrl: String = "",
    val newTagVisibility: Int = View.GONE,
    val unReadTagVisibility: Int = View.GONE,
    val entryClosedTagVisibility: Int = View.GONE,
    val tagContainerVisibility: Int = View.VISIBLE,
    val name: String = "",
    val entryPeriod: TextUiModel =
        TextUiModel(R.string.campaign_period_format, "", "")
) {

    companion object EntryPeriodFactory {
        /**
         * Both dates pass through the same pattern; a null from formatOrNull becomes an empty
         * string, so a missing end date gives a period text whose second slot is blank while the
         * first still shows.
         */
        fun formatEntryPeriod(campaign: RegularCampaign): TextUiModel {
            val startAt = DateHolder.DateTimeUtils.formatOrNull(
                "yyyy/M/d(E) H:mm", campaign.entryStartDate
            )
            val endAt = DateHolder.DateTimeUtils.formatOrNull(
                "yyyy/M/d(E) H:mm", campaign.entryEndDate
            )
            return TextUiModel(R.string.campaign_period_format, startAt.orEmpty(), endAt.orEmpty())
        }
    }

    /**
     * Two models are equal only when all seven fields match, including entryPeriod, which relies
     * on TextUiModel's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegularCampaignUiModel) return false

        if (thumbnailUrl != other.thumbnailUrl) return false
        if (newTagVisibility != other.newTagVisibility) return false
        if (unReadTagVisibility != other.unReadTagVisibility) return false
        if (entryClosedTagVisibility != other.entryClosedTagVisibility) return false
        if (tagContainerVisibility != other.tagContainerVisibility) return false
        if (name != other.name) return false
        if (entryPeriod != other.entryPeriod) return false

        return true
    }

    /**
     * Uses the same 31-multiplier combination over the same fields as equals; the visibility ints
     * are added as they are rather than hashed.
     */
    override fun hashCode(): Int {
        var result = thumbnailUrl.hashCode()
        result = 31 * result + newTagVisibility
        result = 31 * result + unReadTagVisibility
        result = 31 * result + entryClosedTagVisibility
        result = 31 * result + tagContainerVisibility
        result = 31 * result + name.hashCode()
        result = 31 * result + entryPeriod.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegularCampaignUiModel(" +
                "thumbnailUrl=$thumbnailUrl, " +
                "newTagVisibility=$newTagVisibility, " +
                "unReadTagVisibility=$unReadTagVisibility, " +
                "entryClosedTagVisibility=$entryClosedTagVisibility, " +
                "tagContainerVisibility=$tagContainerVisibility, " +
                "name=$name, " +
                "entryPeriod=$entryPeriod" +
                ")"
    }

}
