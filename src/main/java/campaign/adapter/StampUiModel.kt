/*
 * Holds the display values for a stamp card: tag visibilities, two image fields, the name, the
 * stamp count and two period texts. The BelveTix card fills mainImage while the Campaign card
 * fills apliMainImage, each leaving the other at its empty default and loading only the one it
 * set. formatStampPeriod makes both period texts, and equals, hashCode and toString are written
 * out over all ten fields.
 */
package campaign.adapter

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * The three tag visibilities and the four text fields have no defaults and must be passed; the
 * count visibility defaults to View.GONE.
 */
class StampUiModel(
    val tagContainerVisibility: Int,
    val newTagVisibility: Int,
    val unReadTagVisibility: Int,
    val apliMainImage: String = "",
    val mainImage: String = "",
    val campaignName: TextUiModel,
    val stampCount: TextUiModel,
    val stampCountVisibility: Int = View.GONE,
    val stampPeriod: TextUiModel,
    val applicationPeriod: TextUiModel
) {

    companion object {
        /**
         * detailTitle fills the first slot and period the second slot of campaign_period_format,
         * with null becoming an empty string; callers pass a start and an end text, for example
         * the stamp period start with the entry due date for the application period.
         */
        fun formatStampPeriod(detailTitle: String?, period: String?): TextUiModel {
            return TextUiModel(
                R.string.campaign_period_format,
                detailTitle.orEmpty(),
                period.orEmpty()
            )
        }
    }

    /**
     * Equal only when all ten fields match, so two models that differ only in which image field
     * holds the URL are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StampUiModel) return false

        if (tagContainerVisibility != other.tagContainerVisibility) return false
        if (newTagVisibility != other.newTagVisibility) return false
        if (unReadTagVisibility != other.unReadTagVisibility) return false
        if (apliMainImage != other.apliMainImage) return false
        if (mainImage != other.mainImage) return false
        if (campaignName != other.campaignName) return false
        if (stampCount != other.stampCount) return false
        if (stampCountVisibility != other.stampCountVisibility) return false
        if (stampPeriod != other.stampPeriod) return false
        if (applicationPeriod != other.applicationPeriod) return false

        return true
    }

    /**
     * Starts from the tagContainerVisibility int itself and folds in the other nine fields with
     * the 31 multiplier, matching the fields equals checks.
     */
    override fun hashCode(): Int {
        var result = tagContainerVisibility
        result = 31 * result + newTagVisibility
        result = 31 * result + unReadTagVisibility
        result = 31 * result + apliMainImage.hashCode()
        result = 31 * result + mainImage.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + stampCount.hashCode()
        result = 31 * result + stampCountVisibility
        result = 31 * result + stampPeriod.hashCode()
        result = 31 * result + applicationPeriod.hashCode()
        return result
    }

    override fun toString(): String {
        return "StampUiModel(" +
                "tagContainerVisibility=$tagContainerVisibility, " +
                "newTagVisibility=$newTagVisibility, " +
                "unReadTagVisibility=$unReadTagVisibility, " +
                "apliMainImage=$apliMainImage, " +
                "mainImage=$mainImage, " +
                "campaignName=$campaignName, " +
                "stampCount=$stampCount, " +
                "stampCountVisibility=$stampCountVisibility, " +
                "stampPeriod=$stampPeriod, " +
                "applicationPeriod=$applicationPeriod" +
                ")"
    }

}
