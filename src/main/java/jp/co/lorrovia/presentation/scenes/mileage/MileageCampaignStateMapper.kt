/*
 * Builds the campaign detail screen's UI model from a MileageCampaign and writes it into the given
 * MediatorLiveData. Because the class implements (MileageCampaign) -> Unit, an instance can be
 * passed wherever such a callback is expected. The campaign's statuses are read once and drive the
 * tag visibilities in the header model. The detail model then reuses the header's stamp fields, so
 * the two always agree. A footer button is picked by precedence, and every result sets isInLoading
 * to false.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import androidx.lifecycle.MediatorLiveData
import jp.co.lorrovia.android.R
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import app.mileage2.CampaignStatus
import app.mileage2.MileageCampaign

internal class MileageCampaignStateMapper(
    private val liveData: MediatorLiveData<MileageCampaignDetailUiModel>
) : (MileageCampaign) -> Unit {
    override fun invoke(campaign: MileageCampaign) {
        val valueStatuses = MileageCampaign.getStatuses(campaign)
        val isEntryClosed = valueStatuses.contains(CampaignStatus.ENTRY_CLOSED)
        val isApplyClosed = valueStatuses.contains(CampaignStatus.APPLY_CLOSED)
        // The NEW tag shows only while neither closure status is present, so statuses {NEW,
        // ENTRY_CLOSED} hide it.
        val hasToBeProcessed = !isEntryClosed && !isApplyClosed && valueStatuses.contains(CampaignStatus.NEW)
        // The pair's first value drives both the entry-required visibility and the tag container
        // test, and its second value drives the stamp count visibility.
        val campaignStampsVisibility = MileageCampaignUiModel.stampVisibilities(campaign, true)
        // Both operands are always evaluated
        val hasToCacheDesc = (campaignStampsVisibility.first == 0) or MileageCampaignUiModel.isTagContainerVisible(
            valueStatuses,
            false
        )
        val isNewVisible = hasToBeProcessed.toVisibility()
        val isEntryClosedVisible = valueStatuses.contains(CampaignStatus.ENTRY_CLOSED).toVisibility()
        val isApplicationClosedVisible = valueStatuses.contains(CampaignStatus.APPLY_CLOSED).toVisibility()
        val isTagContainerVisible = hasToCacheDesc.toVisibility()
        val headerData = MileageCampaignUiModel(
            newTagVisibility = isNewVisible,
            entryClosedTagVisibility = isEntryClosedVisible,
            applicationClosedTagVisibility = isApplicationClosedVisible,
            tagContainerVisibility = isTagContainerVisible,
            name = campaign.name,
            applicationPeriod = MileageCampaignUiModel.applicationPeriodText(campaign),
            stampCountVisibility = campaignStampsVisibility.second,
            stampCount = campaign.status
                .let {
                    if (it != null) {
                        TextUiModel(R.string.numbers_with_commas, it.stampsNumber)
                    } else {
                        TextUiModel(R.string.hyphen)
                    }
                },
            entryPeriod = MileageCampaignUiModel.entryPeriodText(campaign),
            entryRequiredVisibility = campaignStampsVisibility.first
        )
        // Branches are checked in order, so EMPTY gets a blank disabled button before the
        // entry-open test runs. A completed entry gets the application button, and every other
        // state gets a disabled entry-closed button.
        val footerButtonModel = when {
            campaign == MileageCampaign.EMPTY -> ButtonUiModel(
                TextUiModel(""), enabled = false
            )
            MileageCampaign.isEntryOpen(campaign) -> ButtonUiModel(
                TextUiModel(R.string.mileage_campaign_entry_button)
            )
            campaign.status is MileageCampaign.EntryState.EntryCompleted -> ButtonUiModel(
                TextUiModel(R.string.mileage_campaign_application_button)
            )
            else -> ButtonUiModel(
                TextUiModel(R.string.mileage_campaign_entry_closed_button), enabled = false
            )
        }
        // The footer is visible only when the status and all three dates are non-null; any missing
        // one hides it whichever button was chosen.
        val footerButtonVisibility = (campaign.status != null &&
                campaign.entryStartDate != null &&
                campaign.entryEndDate != null &&
                campaign.applyEndDate != null
                ).toVisibility()
        // A null image URL becomes an empty string, and stamps and stampsVisibility are copied
        // from headerData rather than recomputed.
        liveData.value = MileageCampaignDetailUiModel(
            listedUiModel = headerData,
            imageUrl = campaign.campaignImageUrl.orEmpty(),
            stamps = headerData.stampCount,
            stampsVisibility = headerData.stampCountVisibility,
            description = campaign.description,
            notice = campaign.notice,
            footerButton = footerButtonModel,
            footerButtonVisibility = footerButtonVisibility,
            isInLoading = false
        )
    }
}
