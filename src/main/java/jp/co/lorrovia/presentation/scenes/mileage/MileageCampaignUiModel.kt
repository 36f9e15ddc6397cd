/*
 * Holds the display state of one campaign list item. Its companion has helpers that turn a
 * MileageCampaign into period texts, a pair of stamp visibilities and the tag-container flag. The
 * defaults give an empty item with every optional part GONE.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import android.view.View
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.TextUiModel
import jp.co.lorrovia.utils.DateTimeUtils
import app.mileage2.CampaignStatus
import app.mileage2.MileageCampaign
import java.time.OffsetDateTime

data class MileageCampaignUiModel(
    val thumbnailUrl: String = "",
    val newTagVisibility: Int = View.GONE,
    val unReadTagVisibility: Int = View.GONE,
    val entryClosedTagVisibility: Int = View.GONE,
    val applicationClosedTagVisibility: Int = View.GONE,
    val tagContainerVisibility: Int = View.GONE,
    val name: String = "",
    val entryPeriod: TextUiModel = TextUiModel(R.string.campaign_period_format, "", ""),
    val stampCountVisibility: Int = View.GONE,
    val stampCount: TextUiModel = TextUiModel(R.string.hyphen),
    val applicationPeriod: TextUiModel = TextUiModel(R.string.campaign_period_format, "", ""),
    val entryRequiredVisibility: Int = View.GONE
) {
    companion object {
        /**
         * Both period helpers format the start and end dates with formatDateTime and fill
         * lottery_campaign_period_format with the two results.
         */
        fun entryPeriodText(campaign: MileageCampaign): TextUiModel {
            val entryStartDate = formatDateTime(campaign.entryStartDate)
            val entryEndDate = formatDateTime(campaign.entryEndDate)
            return TextUiModel(
                R.string.lottery_campaign_period_format,
                entryStartDate,
                entryEndDate
            )
        }

        fun applicationPeriodText(campaign: MileageCampaign): TextUiModel {
            val applyStartDate = formatDateTime(campaign.applyStartDate)
            val applyEndDate = formatDateTime(campaign.applyEndDate)
            return TextUiModel(
                R.string.lottery_campaign_period_format,
                applyStartDate,
                applyEndDate
            )
        }

        /**
         * A null date gives an empty string, so a missing date blanks its side of the period text
         * instead of failing.
         */
        fun formatDateTime(datetime: OffsetDateTime?) =
            datetime?.let { DateTimeUtils.formatDate("yyyy/M/d(E) H:mm", it) }.orEmpty()

        /**
         * Returns two visibilities. If not mismatched, both are GONE; if mismatched,
         * EntryCompleted gives (GONE, VISIBLE), NotEntry gives (VISIBLE, GONE), and any other
         * status shows both.
         */
        fun stampVisibilities(
            campaign: MileageCampaign,
            isMismatched: Boolean
        ): Pair<Int, Int> {
            return if (isMismatched) {
                when (campaign.status) {
                    is MileageCampaign.EntryState.EntryCompleted -> Pair(
                        View.GONE,
                        View.VISIBLE
                    )
                    is MileageCampaign.EntryState.NotEntry -> Pair(View.VISIBLE, View.GONE)
                    else -> Pair(View.VISIBLE, View.VISIBLE)
                }
            } else {
                Pair(View.GONE, View.GONE)
            }
        }

        /**
         * True if the list holds ENTRY_CLOSED, APPLY_CLOSED or NEW, or the item is unread; an
         * empty list for a read item gives false.
         */
        fun isTagContainerVisible(status: List<CampaignStatus>, isNotRead: Boolean) =
            status.contains(CampaignStatus.ENTRY_CLOSED)
                    || status.contains(CampaignStatus.APPLY_CLOSED)
                    || status.contains(CampaignStatus.NEW)
                    || isNotRead
    }
}
